package com.photo.picker;

import android.app.Activity;
import android.graphics.Bitmap;

/**
 * Plain stand-in for the image picker of the library com.photo.picker (no registry serves it): the
 * {@link PhotoPicker} with the choice to crop and a listener that gets the picked image's file
 * path.
 */
public class ImagePicker extends PhotoPicker {

    public interface OnImagePickedListener {
        void onImagePicked(Bitmap bitmap, String imageUri);
    }

    public ImagePicker(Activity activity) {
        super(activity);
    }

    /** Whether the image is cut to the proportions asked in {@link #pick}, centred. */
    public ImagePicker setCrop(boolean crop) {
        this.crop = crop;
        return this;
    }

    /** Asks the host for an image; the listener gets it, fitted to width x height, and its path. */
    public void pick(int width, int height, final OnImagePickedListener listener) {
        pick(width, height, new OnPhotoSelectedListener() {
            @Override
            public void onPhotoSelected(Bitmap bitmap, String photoPath) {
                listener.onImagePicked(bitmap, photoPath);
            }
        });
    }
}
