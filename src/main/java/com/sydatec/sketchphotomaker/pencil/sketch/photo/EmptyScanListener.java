/*
 * Media-scan completion callback that ignores the path and uri it receives. Passing it to a scan
 * means the scan runs with no follow-up step.
 */
package com.sydatec.sketchphotomaker.pencil.sketch.photo;

import android.media.MediaScannerConnection;
import android.net.Uri;

class EmptyScanListener implements MediaScannerConnection.OnScanCompletedListener
{
    final PhotoShare_Activity activity;

    EmptyScanListener(PhotoShare_Activity photoShare_activity)
    {
        this.activity = photoShare_activity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri)
    {
    }
}
