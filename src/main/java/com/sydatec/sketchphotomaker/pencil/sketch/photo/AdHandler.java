/*
 * Reacts to ad events for SelectActivity, acting only when the ad closes, by calling the
 * activity's handleAdCallback; other events keep AdListener's empty defaults.
 */
package com.sydatec.sketchphotomaker.pencil.sketch.photo;

class AdHandler extends com.google.android.gms.ads.AdListener
{
    final SelectActivity activity;

    AdHandler(SelectActivity selectactivity)
    {
        this.activity = selectactivity;
    }

    /**
     * Forwards onAdClosed to the activity's handleAdCallback.
     */
    @Override
    public void onAdClosed()
    {
        activity.handleAdCallback();
    }
}
