/*
 * Seek-bar listener that turns a user drag into an inverse scale for PhotoShare_Activity and then
 * refreshes its preview.
 */
package com.sydatec.sketchphotomaker.pencil.sketch.photo;

import android.widget.SeekBar;

class ScaleSeekListener implements SeekBar.OnSeekBarChangeListener
{
    final PhotoShare_Activity activity;

    ScaleSeekListener(PhotoShare_Activity photoShare_activity)
    {
        this.activity = photoShare_activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekbar, int progress, boolean fromTouch)
    {
        if(fromTouch)
        {
            // progress is a percentage; clamp to 10% before inverting
            float scale = 1.0F / Math.max(progress / 100.0F, 0.1F);
            // For example, progress 50 gives 1 / 0.5 = 2.0, progress 5 is raised to 0.1 and gives
            // 10.0, and 100 gives 1.0, so 0 never divides by zero.
            activity.setScale(scale);
            activity.refreshPreview();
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
