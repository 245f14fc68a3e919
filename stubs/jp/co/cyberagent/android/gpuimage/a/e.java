// Stand-in for one of the GPU image library's filters (see README): a plain filter.
package jp.co.cyberagent.android.gpuimage.a;

public class e extends GPUImageFilter
{
}
