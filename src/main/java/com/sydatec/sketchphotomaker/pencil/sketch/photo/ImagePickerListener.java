/*
 * Routes a tap in the ImageChooser to PickerImageActivity. The camera item opens the camera, or
 * first asks for camera permission, and the picker item starts the picker for a result. An image
 * item passes its uri on, and anything else goes to onOtherItemSelected.
 */
package com.sydatec.sketchphotomaker.pencil.sketch.photo;

import com.sydatec.sketchphotomaker.pencil.sketch.chooser.ImageChooser;

class ImagePickerListener implements ImageChooser.OnItemSelectedListener
{
    final PickerImageActivity activity;

    ImagePickerListener(PickerImageActivity pickeractivity)
    {
        this.activity = pickeractivity;
    }

    @Override
    public void onItemSelected(ImageChooser.ChooserItem item)
    {
        // The checks run in this order, so an item reporting more than one kind is handled as the
        // first one that matches.
        if(item.isCameraItem())
        {
            if(activity.hasCameraPermission())
                activity.launchCamera();
            else
                activity.requestCameraPermission();
            return;
        }
        else if(item.isPickerItem())
        {
            activity.startActivityForResult(activity.createPickerIntent(), PickerImageActivity.REQUEST_PICKER);
            return;
        }
        else if(item.isImageItem())
        {
            activity.onImageSelected(item.getImageUri());
            return;
        } else
        {
            activity.onOtherItemSelected();
            return;
        }
    }
}
