package com.sydatec.sketchphotomaker.pencil.sketch.photo;

class AdHandler extends com.google.android.gms.ads.a_2
{
    final SelectActivity activity;

    AdHandler(SelectActivity selectactivity)
    {
        this.activity = selectactivity;
    }

    /**
     * Forwards callback a() to the activity's handleAdCallback.
     */
    @Override
    public void a()
    {
        activity.handleAdCallback();
    }
}
