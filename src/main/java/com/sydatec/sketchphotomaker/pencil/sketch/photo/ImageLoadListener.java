/*
 * Loads a chosen image's uri into an ImageView for PickerImageActivity's ImageChooser, through a
 * request built from the activity.
 */
package com.sydatec.sketchphotomaker.pencil.sketch.photo;

import android.net.Uri;
import android.widget.ImageView;

import b.b.a.d_2;
import b.b.a.i_2;
import com.sydatec.sketchphotomaker.pencil.sketch.chooser.ImageChooser;

class ImageLoadListener implements ImageChooser.ImageLoader
{
    final PickerImageActivity activity;

    ImageLoadListener(PickerImageActivity pickeractivity)
    {
        this.activity = pickeractivity;
    }

    @Override
    public void loadImage(ImageView imageview, Uri uri, int position)
    {
        // f() and g() are called on the request before a(imageview), which takes the target view.
        d_2 request = i_2.a(activity).a(uri);
        request.f();
        request.g();
        request.a(imageview);
    }
}
