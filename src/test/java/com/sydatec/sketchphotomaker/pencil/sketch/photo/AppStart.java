package com.sydatec.sketchphotomaker.pencil.sketch.photo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start on its host here: Robolectric launches the activity that the manifest names as
 * launcher, as Android would, and a picture of the first screen is written to target/start.png.
 * The tests start the app and follow it from screen to screen through the same calls.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart
{
    /** Starts the activity that the manifest resolves the intent to. */
    static Activity start(Intent intent) throws Exception
    {
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        Class<? extends Activity> activity = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    static Activity launch() throws Exception
    {
        return start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()));
    }

    /** Starts the activity that the given one has just started. */
    static Activity next(Activity from) throws Exception
    {
        return start(shadowOf(from).getNextStartedActivity());
    }

    @Test
    public void start() throws Exception
    {
        View screen = launch().getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/start.png"))
        {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
