/*
 * Reaches the photo screen the way a user would, from home through the chooser's position 2, over
 * a media store holding one 40x20 blue picture. Sliders are driven by calling each SeekBar's
 * registered listener, and the tests then read back the GPUImageView's image or filter. The share
 * test runs AsyncTask work inline and drains the main looper, so the whole save, scan and chooser
 * path completes before its assertions.
 */
package com.sydatec.sketchphotomaker.pencil.sketch.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.widget.SeekBar;

import com.sydatec.sketchphotomaker.pencil.sketch.chooser.ImageChooser;

import java.io.File;

import jp.co.cyberagent.android.gpuimage.a.H;
import jp.co.cyberagent.android.gpuimage.a.GPUImageFilter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class PhotoScreenTest
{
    private PhotoShare_Activity photo;

    @Before
    public void openPictureFromChooser() throws Exception
    {
        FakeMediaStore.install();
        // With only one picture, it sits at position 2 after the two fixed entries.
        FakeMediaStore.addPicture(RuntimeEnvironment.getApplication().getContentResolver(), Color.BLUE, 1);
        Activity home = AppStart.launch();
        home.findViewById(R.id.pick_button).performClick();
        Activity chooserScreen = AppStart.next(home);
        ((ImageChooser) chooserScreen.findViewById(R.id.image_chooser)).performItemClick(null, 2, 2);
        photo = (PhotoShare_Activity) AppStart.next(chooserScreen);
    }

    /** Moves the slider as a touch would. */
    private void slide(int id, int progress)
    {
        SeekBar bar = photo.findViewById(id);
        // fromUser is true, as a touch would report it.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, progress, true);
    }

    private void assertDefaultFilterWithBackground()
    {
        GPUImageFilter filter = photo.imageView.getFilter();
        // The default filter is of class H and must hold the very bitmap set as sourceBitmap.
        assertTrue(filter instanceof H);
        assertSame(photo.sourceBitmap, ((H) filter).getBitmap());
    }

    @Test
    public void showsThePictureThroughTheDefaultFilter()
    {
        assertEquals(Color.BLUE, photo.imageView.getImage().getPixel(0, 0));
        assertDefaultFilterWithBackground();
    }

    @Test
    public void strengthSliderRebuildsTheFilter()
    {
        GPUImageFilter before = photo.imageView.getFilter();
        // A new filter instance must replace the old one while staying of the default kind over
        // the same bitmap.
        slide(R.id.strength_seek, 100);
        assertNotSame(before, photo.imageView.getFilter());
        assertDefaultFilterWithBackground();
    }

    @Test
    public void opacitySliderFadesThePicture()
    {
        slide(R.id.opacity_seek, 51);
        // The picture is fully opaque blue, so after progress 51 its top-left alpha should be 51,
        // give or take 1.
        assertEquals(51, Color.alpha(photo.imageView.getImage().getPixel(0, 0)), 1);
    }

    @Test
    public void scaleSliderResizesThePicture()
    {
        // Progress 50 turns the 40x20 picture into 20x10, a divisor of 2; progress 0 must stop at
        // a scale of 10, giving 40 / 10 = 4 wide.
        slide(R.id.scale_seek, 50);
        assertEquals(20, photo.imageView.getImage().getWidth());
        assertEquals(10, photo.imageView.getImage().getHeight());
        slide(R.id.scale_seek, 0);
        assertEquals("the scale stops at 10", 4, photo.imageView.getImage().getWidth());
    }

    @Test
    public void shareWritesScansAndOffersThePicture()
    {
        // AsyncTask work runs on the calling thread; idling the main looper then delivers
        // onPostExecute, which scans the file and starts the chooser.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        photo.findViewById(R.id.share_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(photo).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared stream is a file Uri, so its path is both the scanned path and the file to
        // decode.
        String path = ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath();
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(path));
        // Decoding the saved file shows that the blue picture was written.
        assertEquals(Color.BLUE, BitmapFactory.decodeFile(new File(path).getPath()).getPixel(0, 0));
    }

    @Test
    public void closeControlClosesThePhotoScreen()
    {
        photo.findViewById(R.id.close_button).performClick();
        assertTrue(photo.isFinishing());
    }
}
