// Stand-in for one of the GPU image library's two-input filters (see README).
package jp.co.cyberagent.android.gpuimage.a;

public class H extends GPUImageTwoInputFilter
{
}
