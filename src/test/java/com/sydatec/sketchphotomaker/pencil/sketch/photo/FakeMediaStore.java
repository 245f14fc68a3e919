/*
 * Registers a ContentProvider under the media store authority, so the app's queries, inserts and
 * stream opens on image Uris reach an in-memory SQLite table plus one cache file per row.
 * addPicture inserts a row and then writes a one-colour PNG through openOutputStream, which lands
 * in openFile. install must run before any of these calls.
 */
package com.sydatec.sketchphotomaker.pencil.sketch.photo;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.OutputStream;

import org.robolectric.Robolectric;

/**
 * The media store's images, for tests: rows in an in-memory table, each with a PNG file.
 */
public class FakeMediaStore extends ContentProvider
{
    /**
     * Created in onCreate with a null path, which SQLiteDatabase.create treats as in-memory, so
     * each provider instance starts empty.
     */
    private SQLiteDatabase db;

    static void install()
    {
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
    }

    /** Adds a 40x20 picture of one colour, as added at the given time, and gives its Uri. */
    static Uri addPicture(ContentResolver resolver, int color, long dateAdded) throws Exception
    {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATE_ADDED, dateAdded);
        // insert returns the base Uri with the new row id appended, and that id also names the
        // picture's file.
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        writePicture(resolver, uri, color);
        return uri;
    }

    static void writePicture(ContentResolver resolver, Uri uri, int color) throws Exception
    {
        // PhotoScreenTest relies on this 40x20 size: scale 2 gives 20x10.
        Bitmap picture = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        picture.eraseColor(color);
        try (OutputStream out = resolver.openOutputStream(uri))
        {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Override
    public boolean onCreate()
    {
        db = SQLiteDatabase.create(null);
        // Only _id and date_added exist, enough for the chooser's projection and sort order; ids
        // are assigned by the INTEGER PRIMARY KEY.
        db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, date_added INTEGER)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder)
    {
        return db.query("images", projection, selection, args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values)
    {
        // date_added is the null-column hack, so an empty ContentValues, as launchCamera inserts,
        // still makes a row.
        return ContentUris.withAppendedId(uri, db.insert("images", "date_added", values));
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException
    {
        // The row id, the Uri's last path segment, names the file, e.g. row 3 maps to 3.png in the
        // cache directory; the mode string decides read or write.
        File file = new File(getContext().getCacheDir(), uri.getLastPathSegment() + ".png");
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri)
    {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args)
    {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args)
    {
        return 0;
    }
}
