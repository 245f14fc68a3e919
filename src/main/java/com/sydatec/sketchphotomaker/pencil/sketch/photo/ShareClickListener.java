/*
 * On click, builds a BackgroundTask as an inner instance of PhotoShare_Activity with argument 4
 * and calls execute() on it.
 */
package com.sydatec.sketchphotomaker.pencil.sketch.photo;

import android.view.View;

class ShareClickListener implements View.OnClickListener
{
    final PhotoShare_Activity activity;

    ShareClickListener(PhotoShare_Activity photoShare_activity)
    {
        this.activity = photoShare_activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.new BackgroundTask(4).execute();
    }
}
