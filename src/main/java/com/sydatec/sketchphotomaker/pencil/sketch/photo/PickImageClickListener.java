/*
 * On click, shows the ad if SelectActivity has one loaded; otherwise it opens PickerImageActivity
 * directly.
 */
package com.sydatec.sketchphotomaker.pencil.sketch.photo;

import android.content.Intent;
import android.view.View;

class PickImageClickListener implements android.view.View.OnClickListener
{
    final SelectActivity activity;

    PickImageClickListener(SelectActivity selectactivity)
    {
        this.activity = selectactivity;
    }

    @Override
    public void onClick(View view)
    {
        // No activity is started here on the ad path, only showAd() is called.
        if(activity.isAdLoaded())
        {
            activity.showAd();
        }
        else
        {
            Intent intent = new Intent(activity, PickerImageActivity.class);
            activity.startActivity(intent);
        }
    }
}
