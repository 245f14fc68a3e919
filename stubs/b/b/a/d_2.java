// Stand-in for the image-loading library's request (see README): it decodes its Uri through the
// ContentResolver and shows the picture in a view, on the calling thread.
package b.b.a;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class d_2
{
    private final Context context;
    private final Uri uri;

    d_2(Context context, Uri uri)
    {
        this.context = context;
        this.uri = uri;
    }

    /** An option of the library's; the stand-in ignores it. */
    public d_2 f()
    {
        return this;
    }

    /** An option of the library's; the stand-in ignores it. */
    public d_2 g()
    {
        return this;
    }

    public void a(ImageView view)
    {
        try (InputStream in = context.getContentResolver().openInputStream(uri))
        {
            view.setImageBitmap(BitmapFactory.decodeStream(in));
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }
}
