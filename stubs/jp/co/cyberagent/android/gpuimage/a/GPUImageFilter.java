// Stand-in for the GPU image library's base filter; the renderer is not rebuilt (see README).
package jp.co.cyberagent.android.gpuimage.a;

public class GPUImageFilter
{
}
