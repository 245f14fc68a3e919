/*
 * Launches the app through its manifest launcher entry and checks the home screen's controls and
 * its route to the chooser.
 */
package com.sydatec.sketchphotomaker.pencil.sketch.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest
{
    @Test
    public void startOpensTheHomeScreenWithItsControls() throws Exception
    {
        Activity home = AppStart.launch();
        assertTrue(home instanceof SelectActivity);
        assertEquals("Back", ((Button) home.findViewById(R.id.back_button)).getText().toString());
        assertTrue(home.findViewById(R.id.pick_button).isShown());
    }

    @Test
    public void backControlClosesTheHomeScreen() throws Exception
    {
        Activity home = AppStart.launch();
        home.findViewById(R.id.back_button).performClick();
        // isFinishing shows that the back control finished the home activity.
        assertTrue(home.isFinishing());
    }

    @Test
    public void pickControlOpensTheChooserThroughTheAdThenDirectly() throws Exception
    {
        SelectActivity home = (SelectActivity) AppStart.launch();
        View pick = home.findViewById(R.id.pick_button);
        // Home loads the interstitial in onCreate, so it is ready before the first tap. The first
        // pick shows it and its close starts the chooser; the second pick, with no ad loaded, must
        // still open the chooser directly.
        assertTrue(home.isAdLoaded());
        pick.performClick();
        assertFalse("the ad was shown and has closed", home.isAdLoaded());
        assertTrue(AppStart.next(home) instanceof PickerImageActivity);
        pick.performClick();
        assertTrue(AppStart.next(home) instanceof PickerImageActivity);
    }
}
