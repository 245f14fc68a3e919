/*
 * Click listener that finishes the PhotoShare_Activity it was built with, so a tap closes that
 * screen and removes it from the back stack.
 */
package com.sydatec.sketchphotomaker.pencil.sketch.photo;

import android.view.View;

class CloseClickListener implements View.OnClickListener
{
    final PhotoShare_Activity activity;

    CloseClickListener(PhotoShare_Activity photoShare_activity)
    {
        this.activity = photoShare_activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.finish();
    }
}
