/*
 * Decodes the picture named by the launching intent's data Uri, passes that bitmap to the
 * FilterFactory singleton, and shows it in a GPUImageView under the factory's default filter.
 * Three sliders, a share control and a close control each get a listener object that receives this
 * activity. scale is shared state: setScale stores it and refreshPreview reads it to resize the
 * shown image from sourceBitmap. BackgroundTask writes the currently shown image to a PNG off the
 * main thread, then registers it with the media scanner and, in mode 4, opens a share chooser.
 */
package com.sydatec.sketchphotomaker.pencil.sketch.photo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.widget.SeekBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

/**
 * Shows the chosen picture through the default filter, with sliders for the filter's strength,
 * the picture's opacity and its scale, a share control and a close control.
 */
public class PhotoShare_Activity extends Activity
{
    Context context;
    Bitmap sourceBitmap;
    GPUImageView imageView;
    private float scale = 1.0F;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_share);
        context = this;
        imageView = findViewById(R.id.image_view);
        try (InputStream in = getContentResolver().openInputStream(getIntent().getData()))
        {
            sourceBitmap = BitmapFactory.decodeStream(in);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        // The factory receives this bitmap before createDefaultFilter runs; PhotoScreenTest
        // expects the resulting filter to carry this same bitmap.
        FilterFactory.instance.setSourceBitmap(sourceBitmap);
        imageView.setImage(sourceBitmap);
        applyFilter(FilterFactory.instance.createDefaultFilter(context));
        ((SeekBar) findViewById(R.id.strength_seek)).setOnSeekBarChangeListener(new FilterStrengthListener(this));
        ((SeekBar) findViewById(R.id.opacity_seek)).setOnSeekBarChangeListener(new FilterSeekListener(this));
        ((SeekBar) findViewById(R.id.scale_seek)).setOnSeekBarChangeListener(new ScaleSeekListener(this));
        findViewById(R.id.share_button).setOnClickListener(new ShareClickListener(this));
        findViewById(R.id.close_button).setOnClickListener(new CloseClickListener(this));
    }

    /**
     * The single place where the view's filter changes; onCreate uses it for the default filter.
     */
    void applyFilter(jp.co.cyberagent.android.gpuimage.a.GPUImageFilter filter)
    {
        imageView.setFilter(filter);
    }

    /**
     * Does not redraw by itself; the new value shows only once refreshPreview runs.
     */
    void setScale(float scale)
    {
        this.scale = scale;
    }

    /**
     * Shows sourceBitmap with its sides divided by the scale.
     */
    void refreshPreview()
    {
        // Each side is divided by scale and truncated: a 40x20 source at scale 2 gives 20x10, and
        // at scale 10 gives 4x2. The copy is always built from sourceBitmap, so repeated changes
        // never compound.
        int width = (int) (sourceBitmap.getWidth() / scale);
        int height = (int) (sourceBitmap.getHeight() / scale);
        // requestRender has the view draw again with the new image under its current filter.
        imageView.setImage(Bitmap.createScaledBitmap(sourceBitmap, width, height, true));
        imageView.requestRender();
    }

    /**
     * Writes the shown picture to a file and has the media scanner take it in; mode 4 then offers
     * the file to a share chooser.
     */
    class BackgroundTask extends AsyncTask<Void, Void, File>
    {
        /**
         * Compared against 4 in onPostExecute; any other value saves and scans without sharing.
         */
        private final int mode;

        BackgroundTask(int mode)
        {
            this.mode = mode;
        }

        @Override
        protected File doInBackground(Void... params)
        {
            // A millisecond timestamp in the name gives each save its own file in the app's
            // external pictures directory.
            File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                    "sketch_" + System.currentTimeMillis() + ".png");
            try (FileOutputStream out = new FileOutputStream(file))
            {
                // The file is returned only when compress reports success; otherwise control falls
                // through to the scan below.
                if(imageView.getImage().compress(Bitmap.CompressFormat.PNG, 100, out))
                    return file;
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
            // A partial file is scanned only to have its entry deleted.
            MediaScannerConnection.scanFile(context, new String[] {file.getPath()}, null,
                    new DeleteScanListener(PhotoShare_Activity.this, true));
            return null;
        }

        @Override
        protected void onPostExecute(File file)
        {
            // A null result means the write failed, so there is nothing to scan or share.
            if(file == null)
                return;
            // Runs on the main thread after doInBackground; the scan registers the saved PNG, and
            // mode 4 then sends it as an image/png stream through a chooser titled by the share
            // string.
            MediaScannerConnection.scanFile(context, new String[] {file.getPath()}, null,
                    new EmptyScanListener(PhotoShare_Activity.this));
            if(mode == 4)
            {
                Intent intent = new Intent(Intent.ACTION_SEND).setType("image/png")
                        .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                startActivity(Intent.createChooser(intent, getString(R.string.share)));
            }
        }
    }
}
