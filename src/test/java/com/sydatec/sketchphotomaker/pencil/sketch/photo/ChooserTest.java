/*
 * Drives the real screens from the launcher, through the home pick control, into
 * PickerImageActivity, over a FakeMediaStore seeded with a red picture dated 100 and a blue one
 * dated 200. Each test taps a chooser position and follows the started activity, checking both the
 * Uri handed on and the colour of the decoded picture, so a mix-up between Uri and content would
 * fail. Camera and picker flows are completed by feeding activity results through the Robolectric
 * shadow.
 */
package com.sydatec.sketchphotomaker.pencil.sketch.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.sydatec.sketchphotomaker.pencil.sketch.chooser.ImageChooser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ChooserTest
{
    private ContentResolver resolver;
    private Uri older;
    private Uri newer;
    private PickerImageActivity chooserScreen;
    private ImageChooser chooser;

    @Before
    public void openChooserFromHome() throws Exception
    {
        // The fake provider must be registered before the home screen starts, since the chooser
        // queries the media store in its constructor.
        FakeMediaStore.install();
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // Dates 100 and 200 make the blue picture the newer one, so with DATE_ADDED DESC it lands
        // at position 2 and red at position 3.
        older = FakeMediaStore.addPicture(resolver, Color.RED, 100);
        newer = FakeMediaStore.addPicture(resolver, Color.BLUE, 200);
        Activity home = AppStart.launch();
        // The pick control leads on toward the chooser; AppStart.next then starts whatever
        // activity home launched.
        home.findViewById(R.id.pick_button).performClick();
        chooserScreen = (PickerImageActivity) AppStart.next(home);
        chooser = chooserScreen.findViewById(R.id.image_chooser);
    }

    private ImageChooser.ChooserItem item(int position)
    {
        return (ImageChooser.ChooserItem) chooser.getAdapter().getItem(position);
    }

    private static int shownColor(ImageView view)
    {
        // Each picture is one colour, so the top-left pixel identifies which picture was drawn.
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0);
    }

    /** Opens the photo screen that the chooser has just started and checks its picture. */
    private void assertOpensPhotoScreen(Uri uri, int color) throws Exception
    {
        PhotoShare_Activity photo = (PhotoShare_Activity) AppStart.next(chooserScreen);
        // Checks the Uri passed as intent data and, through the top-left pixel, that the photo
        // screen decoded that picture's content.
        assertEquals(uri, photo.getIntent().getData());
        assertEquals(color, photo.sourceBitmap.getPixel(0, 0));
    }

    @Test
    public void showsCameraPickerAndRecentPicturesWithThumbnails()
    {
        // Two fixed entries plus the two seeded pictures.
        assertEquals(4, chooser.getAdapter().getCount());
        assertTrue(item(0).isCameraItem());
        assertTrue(item(1).isPickerItem());
        assertEquals(newer, item(2).getImageUri());
        assertEquals(older, item(3).getImageUri());
        // getView is called directly, so the thumbnail drawn by the chooser's ImageLoader can be
        // read back from the returned cell.
        assertEquals(Color.BLUE, shownColor((ImageView) chooser.getAdapter().getView(2, null, chooser)));
        assertEquals(Color.RED, shownColor((ImageView) chooser.getAdapter().getView(3, null, chooser)));
    }

    @Test
    public void cameraAsksForPermissionThenOpensTheTakenPicture() throws Exception
    {
        ShadowActivity shadow = shadowOf(chooserScreen);
        // Without the permission the tap only requests it, and the next started activity must not
        // be a capture.
        chooser.performItemClick(null, 0, 0);
        assertEquals(Manifest.permission.CAMERA, shadow.getLastRequestedPermission().requestedPermissions[0]);
        assertNotEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadow.getNextStartedActivity().getAction());

        // Granting and replaying the permission result makes the activity launch the capture
        // itself.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        chooserScreen.onRequestPermissionsResult(shadow.getLastRequestedPermission().requestCode,
                new String[] {Manifest.permission.CAMERA}, new int[] {PackageManager.PERMISSION_GRANTED});
        Intent capture = shadow.getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // A cancelled capture must start nothing, since onActivityResult returns on any result
        // other than RESULT_OK.
        shadow.receiveResult(capture, Activity.RESULT_CANCELED, null);
        assertNull("a cancelled capture opens nothing", shadow.getNextStartedActivity());

        chooser.performItemClick(null, 0, 0);
        capture = shadow.getNextStartedActivity();
        // The output Uri is the media-store row inserted by launchCamera; writing green into it
        // plays the camera app's part.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        FakeMediaStore.writePicture(resolver, output, Color.GREEN);
        shadow.receiveResult(capture, Activity.RESULT_OK, null);
        assertOpensPhotoScreen(output, Color.GREEN);
    }

    @Test
    public void pickerOpensThePickedPicture() throws Exception
    {
        chooser.performItemClick(null, 1, 1);
        ShadowActivity.IntentForResult picker = shadowOf(chooserScreen).getNextStartedActivityForResult();
        // 2 is REQUEST_PICKER.
        assertEquals(2, picker.requestCode);
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
        // The picked Uri comes back as the result intent's data, as a gallery returns it.
        shadowOf(chooserScreen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(older));
        assertOpensPhotoScreen(older, Color.RED);
    }

    @Test
    public void recentPictureOpensInThePhotoScreen() throws Exception
    {
        // Position 2 is the newest picture, which opens straight into the photo screen with no
        // result round-trip.
        chooser.performItemClick(null, 2, 2);
        assertOpensPhotoScreen(newer, Color.BLUE);
    }
}
