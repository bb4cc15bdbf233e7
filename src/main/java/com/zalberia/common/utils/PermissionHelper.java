package com.zalberia.common.utils;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import com.photo.picker.ImagePicker;
import com.photo.picker.PhotoPicker;
import com.zalberia.common.R;
import com.zalberia.common.base.BaseActivity;

/**
 * Picks images for one activity: asks for the permission to read them first, keeps the one
 * ImagePicker of the activity and hands it the activity's results.
 */
public class PermissionHelper {

    private static final int REQUEST_READ_IMAGES = 3701;

    private final BaseActivity activity;
    private final ImagePicker imagePicker;

    // A pick waiting for the permission.
    private int pickWidth;
    private int pickHeight;
    private PhotoPicker.OnPhotoSelectedListener pendingListener;

    public PermissionHelper(BaseActivity activity) {
        this.activity = activity;
        imagePicker = new ImagePicker(activity);
    }

    /**
     * The FileProvider authority for files handed to other apps. The picker hands none (it takes
     * the image file given to it), so it keeps none.
     */
    public void setAuthority(String authority) {
    }

    public ImagePicker getImagePicker() {
        return imagePicker;
    }

    /**
     * Picks an image fitted to width x height; the listener gets it with its file path.
     */
    public void pickImage(int width, int height, PhotoPicker.OnPhotoSelectedListener listener) {
        String permission = Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            imagePicker.pick(width, height, listener);
        } else {
            pickWidth = width;
            pickHeight = height;
            pendingListener = listener;
            ActivityCompat.requestPermissions(activity, new String[]{permission}, REQUEST_READ_IMAGES);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        imagePicker.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns whether the result was for this helper's request. When the permission is given, the
     * waiting pick goes on; when refused, the user is told.
     */
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_READ_IMAGES) {
            return false;
        }
        PhotoPicker.OnPhotoSelectedListener listener = pendingListener;
        pendingListener = null;
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (listener != null) {
                imagePicker.pick(pickWidth, pickHeight, listener);
            }
        } else {
            Toast.makeText(activity, R.string.permission_denied, Toast.LENGTH_SHORT).show();
        }
        return true;
    }
}
