// Stand-in for the GPU image library's RGB filter (see README): it keeps its red, green and blue.
package jp.co.cyberagent.android.gpuimage.a;

public class GPUImageRGBFilter extends GPUImageFilter
{
    public final float[] values;

    public GPUImageRGBFilter(float red, float green, float blue)
    {
        this.values = new float[] {red, green, blue};
    }
}
