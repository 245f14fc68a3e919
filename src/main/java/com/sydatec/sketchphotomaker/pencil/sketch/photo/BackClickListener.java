/*
 * Click listener that finishes the SelectActivity it was built with, so a tap closes that screen
 * and removes it from the back stack.
 */
package com.sydatec.sketchphotomaker.pencil.sketch.photo;

import android.view.View;

class BackClickListener implements android.view.View.OnClickListener
{
    final SelectActivity activity;

    BackClickListener(SelectActivity selectactivity)
    {
        this.activity = selectactivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.finish();
    }
}
