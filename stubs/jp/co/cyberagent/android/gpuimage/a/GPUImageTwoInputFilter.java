// Stand-in for the GPU image library's two-input filter (see README): it keeps the second picture.
package jp.co.cyberagent.android.gpuimage.a;

import android.graphics.Bitmap;

public class GPUImageTwoInputFilter extends GPUImageFilter
{
    private Bitmap bitmap;

    public void setBitmap(Bitmap bitmap)
    {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap()
    {
        return bitmap;
    }
}
