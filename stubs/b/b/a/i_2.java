// Stand-in for the image-loading library's entry point (see README): it hands out requests
// bound to a context.
package b.b.a;

import android.content.Context;
import android.net.Uri;

public class i_2
{
    private final Context context;

    private i_2(Context context)
    {
        this.context = context;
    }

    public static i_2 a(Context context)
    {
        return new i_2(context);
    }

    public d_2 a(Uri uri)
    {
        return new d_2(context, uri);
    }
}
