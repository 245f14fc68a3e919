/*
 * Seek-bar listener for PhotoShare_Activity that, on user drags, redraws the activity's source
 * bitmap at the bar's progress as alpha and shows the result in the image view.
 */
package com.sydatec.sketchphotomaker.pencil.sketch.photo;

import android.graphics.Bitmap;
import android.widget.SeekBar;

class FilterSeekListener implements SeekBar.OnSeekBarChangeListener
{
    final PhotoShare_Activity activity;

    FilterSeekListener(PhotoShare_Activity photoShare_activity)
    {
        this.activity = photoShare_activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekbar, int progress, boolean fromTouch)
    {
        // Only user drags count, so setting the bar's progress from code does not redraw.
        if(fromTouch)
        {
            // Progress goes straight to paint alpha, where 128 shows the source at about half
            // opacity, and each change builds a fresh bitmap.
            Bitmap bitmap = FilterFactory.instance.applyAlpha(activity.sourceBitmap, progress);
            activity.imageView.setImage(bitmap);
            activity.imageView.requestRender();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekbar)
    {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekbar)
    {
    }
}
