// Stand-in for one of the GPU image library's filters (see README): it keeps its three values.
package jp.co.cyberagent.android.gpuimage.a;

public class L extends t
{
    public final float[] values;

    public L(float first, float second, float third)
    {
        this.values = new float[] {first, second, third};
    }
}
