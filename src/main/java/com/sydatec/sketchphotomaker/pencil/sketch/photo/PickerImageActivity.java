/*
 * Hosts the ImageChooser and turns each selection into a content Uri that starts
 * PhotoShare_Activity as its intent data. For the camera it offers a permission check and request;
 * once the permission is granted, launchCamera inserts an empty media-store row, asks the camera
 * app to write into it and keeps that Uri in cameraUri until the result arrives. The gallery pick
 * returns through onActivityResult under REQUEST_PICKER, and recent pictures open directly through
 * onImageSelected.
 */
package com.sydatec.sketchphotomaker.pencil.sketch.photo;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.sydatec.sketchphotomaker.pencil.sketch.chooser.ImageChooser;

/**
 * The image chooser: the camera, the gallery picker or a recent picture, each leading to the
 * photo screen.
 */
public class PickerImageActivity extends Activity
{
    private static final int REQUEST_CAMERA = 1;
    /**
     * Request code for the gallery pick; for this code onActivityResult takes the picture from the
     * result's data.
     */
    static final int REQUEST_PICKER = 2;

    /**
     * Where the camera puts the picture it takes.
     */
    private Uri cameraUri;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picker);
        ImageChooser chooser = findViewById(R.id.image_chooser);
        chooser.setImageLoader(new ImageLoadListener(this));
        chooser.setItemSelectedListener(new ImagePickerListener(this));
    }

    boolean hasCameraPermission()
    {
        return checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    void requestCameraPermission()
    {
        requestPermissions(new String[] {Manifest.permission.CAMERA}, REQUEST_CAMERA);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        // Only a granted camera request launches the camera; an empty grant array, as after an
        // interrupted prompt, or a denial does nothing.
        if(requestCode == REQUEST_CAMERA && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            launchCamera();
    }

    void launchCamera()
    {
        // An empty row is inserted first so the camera has a content Uri to write into; the field
        // keeps it because the result intent is not used to find the picture.
        cameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    Intent createPickerIntent()
    {
        return new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Cancelled or failed results open nothing, for both request codes.
        if(resultCode != RESULT_OK)
            return;
        // The camera result's data is ignored, since the picture is at the Uri made in
        // launchCamera; for the picker the chosen Uri comes back as the data intent's data.
        if(requestCode == REQUEST_CAMERA)
            onImageSelected(cameraUri);
        else if(requestCode == REQUEST_PICKER)
            onImageSelected(data.getData());
    }

    void onImageSelected(Uri uri)
    {
        startActivity(new Intent(this, PhotoShare_Activity.class).setData(uri));
    }

    /**
     * An item of none of the chooser's kinds has nothing to open.
     */
    void onOtherItemSelected()
    {
    }
}
