// Stand-in for the GPU image library's view (see README): it shows the picture it is given and
// keeps the filter set on it, but does not render the filter.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import jp.co.cyberagent.android.gpuimage.a.GPUImageFilter;

public class GPUImageView extends ImageView
{
    private Bitmap image;
    private GPUImageFilter filter;

    public GPUImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setImage(Bitmap image)
    {
        this.image = image;
        setImageBitmap(image);
    }

    /** The picture shown, for saving. */
    public Bitmap getImage()
    {
        return image;
    }

    public void setFilter(GPUImageFilter filter)
    {
        this.filter = filter;
    }

    public GPUImageFilter getFilter()
    {
        return filter;
    }

    public void requestRender()
    {
        invalidate();
    }
}
