/*
 * Seek-bar listener that, on user drags, stores the bar's progress as the shared filter strength,
 * builds a new default filter, hands it to PhotoShare_Activity and requests a redraw.
 */
package com.sydatec.sketchphotomaker.pencil.sketch.photo;

import android.widget.SeekBar;

class FilterStrengthListener implements SeekBar.OnSeekBarChangeListener
{
    final PhotoShare_Activity activity;

    FilterStrengthListener(PhotoShare_Activity photoShare_activity)
    {
        this.activity = photoShare_activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekbar, int progress, boolean fromTouch)
    {
        if(fromTouch)
        {
            // The strength is stored before the filter is built, so createDefaultFilter runs after
            // the stored value has changed.
            FilterFactory.instance.setFilterStrength(progress);
            activity.applyFilter(FilterFactory.instance.createDefaultFilter(activity.context));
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
