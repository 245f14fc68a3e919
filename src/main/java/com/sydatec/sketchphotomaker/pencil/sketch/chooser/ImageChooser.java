/*
 * Builds a tappable grid whose positions 0 and 1 are fixed camera and gallery-picker entries and
 * whose later positions are the media store's external images, queried once in the constructor by
 * date added, newest first. The items list is filled before the adapter is set, and both the
 * adapter and the click handler index into it by grid position, so position n maps to
 * items.get(n). Picture cells are drawn by whatever ImageLoader was set, so one must be set before
 * the grid binds its first picture cell.
 */
package com.sydatec.sketchphotomaker.pencil.sketch.chooser;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of a camera item, a gallery-picker item and the device's pictures, newest first. The
 * pictures' thumbnails come from the ImageLoader; a tap hands the item to the listener.
 */
public class ImageChooser extends GridView
{
    /**
     * Supplied by the host to draw a picture item's thumbnail into a possibly recycled cell;
     * getView calls it for every picture cell it binds and never for the camera or picker entries.
     */
    public interface ImageLoader
    {
        void loadImage(ImageView imageview, Uri uri, int position);
    }

    /**
     * Receives the ChooserItem at the tapped position; the host tells the three kinds apart with
     * its is-methods.
     */
    public interface OnItemSelectedListener
    {
        void onItemSelected(ChooserItem item);
    }

    /**
     * The camera item, the picker item, or a picture, which alone has a Uri.
     */
    public static class ChooserItem
    {
        private final boolean cameraItem;
        private final boolean pickerItem;
        private final Uri imageUri;

        /**
         * Camera and picker entries pass a null Uri, which is what makes isImageItem false for
         * them; picture entries pass both flags false.
         */
        ChooserItem(boolean cameraItem, boolean pickerItem, Uri imageUri)
        {
            this.cameraItem = cameraItem;
            this.pickerItem = pickerItem;
            this.imageUri = imageUri;
        }

        public boolean isCameraItem()
        {
            return cameraItem;
        }

        public boolean isPickerItem()
        {
            return pickerItem;
        }

        public boolean isImageItem()
        {
            return imageUri != null;
        }

        public Uri getImageUri()
        {
            return imageUri;
        }
    }

    /**
     * Grid contents in display order: index 0 camera, index 1 picker, then one entry per
     * media-store row. Adapter positions and click positions index straight into it.
     */
    private final List<ChooserItem> items = new ArrayList<>();
    private ImageLoader imageLoader;

    public ImageChooser(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        items.add(new ChooserItem(true, false, null));
        items.add(new ChooserItem(false, true, null));
        // Each row's _id is appended to this base Uri, e.g. id 42 gives the base Uri followed by
        // /42, the content Uri later handed to the loader and the listener.
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Only the _id column is fetched, and the DATE_ADDED DESC order is what puts the newest
        // picture at position 2. A null cursor is accepted both by try-with-resources and by the
        // loop guard, leaving just the two fixed entries.
        try (Cursor cursor = context.getContentResolver().query(images,
                new String[] {MediaStore.Images.Media._ID}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC"))
        {
            while (cursor != null && cursor.moveToNext())
                items.add(new ChooserItem(false, false, ContentUris.withAppendedId(images, cursor.getLong(0))));
        }
        // Set only after the list is complete, so the first count the grid sees already includes
        // every picture.
        setAdapter(new ItemAdapter());
    }

    public void setImageLoader(ImageLoader loader)
    {
        this.imageLoader = loader;
    }

    public void setItemSelectedListener(OnItemSelectedListener listener)
    {
        // The grid's click position indexes items directly because the adapter exposes them in the
        // same order.
        setOnItemClickListener((parent, view, position, id) -> listener.onItemSelected(items.get(position)));
    }

    private class ItemAdapter extends BaseAdapter
    {
        @Override
        public int getCount()
        {
            return items.size();
        }

        @Override
        public Object getItem(int position)
        {
            return items.get(position);
        }

        @Override
        public long getItemId(int position)
        {
            // Position doubles as id; items is only added to in the constructor, so ids stay
            // stable.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            // Recycled cells are reused as they are; only a new cell gets crop scaling and a
            // height equal to the column width.
            ImageView view = (ImageView) convertView;
            if (view == null)
            {
                view = new ImageView(getContext());
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                view.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, getColumnWidth()));
            }
            ChooserItem item = items.get(position);
            // Fixed entries get built-in platform icons; every other position goes to imageLoader,
            // which therefore must not be null once a picture cell is bound.
            if (item.isCameraItem())
                view.setImageResource(android.R.drawable.ic_menu_camera);
            else if (item.isPickerItem())
                view.setImageResource(android.R.drawable.ic_menu_gallery);
            else
                imageLoader.loadImage(view, item.getImageUri(), position);
            return view;
        }
    }
}
