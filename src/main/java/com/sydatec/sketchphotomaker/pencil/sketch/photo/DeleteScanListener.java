/*
 * Receives media-scan results for PhotoShare_Activity and, when built with deleteAfterScan true,
 * removes the scanned item from the media store through the application context's content
 * resolver.
 */
package com.sydatec.sketchphotomaker.pencil.sketch.photo;

import android.media.MediaScannerConnection;
import android.net.Uri;

class DeleteScanListener implements MediaScannerConnection.OnScanCompletedListener
{
    final PhotoShare_Activity activity;
    final boolean deleteAfterScan;

    DeleteScanListener(PhotoShare_Activity photoShare_activity, boolean deleteAfterScan)
    {
        this.activity = photoShare_activity;
        this.deleteAfterScan = deleteAfterScan;
    }

    @Override
    public void onScanCompleted(String path, Uri uri)
    {
        // The uri is null when the scan yields no entry, so delete(...) is skipped then, just as
        // it is whenever the flag is false.
        if(deleteAfterScan && uri != null)
            activity.getApplicationContext().getContentResolver().delete(uri, null, null);
    }
}
