package com.photo.picker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Plain stand-in for the photo picker library com.photo.picker (no registry serves it; the camera
 * and gallery it would open can't be had here). It asks the host for an image the way a picker
 * does, with an ACTION_GET_CONTENT intent for a result from the activity it was given; the image
 * the host answers with (a file or content Uri, handed on through {@link #onActivityResult}) is
 * scaled down to fit the asked size, saved as a JPEG file in the app's cache and handed to the
 * listener with that file's path.
 */
public class PhotoPicker {

    /** The request code of the pick intent; {@link #onActivityResult} takes only this one. */
    private static final int REQUEST_PICK_IMAGE = 20553;

    private static final String TAG = "PhotoPicker";

    public interface OnPhotoSelectedListener {
        void onPhotoSelected(Bitmap bitmap, String photoPath);
    }

    private final Activity activity;
    /** Whether the image is cut to the asked width:height proportion (centred) before scaling. */
    protected boolean crop;
    private int width;
    private int height;
    private OnPhotoSelectedListener listener;

    public PhotoPicker(Activity activity) {
        this.activity = activity;
    }

    /** Asks the host for an image; the listener gets it scaled to fit width x height pixels. */
    public void pick(int width, int height, OnPhotoSelectedListener listener) {
        this.width = width;
        this.height = height;
        this.listener = listener;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    /**
     * To be called from the activity's onActivityResult. A cancelled pick, or one whose image can't
     * be read, reaches no listener.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PICK_IMAGE) {
            return;
        }
        OnPhotoSelectedListener pending = listener;
        listener = null;
        if (pending == null || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        try {
            Bitmap bitmap = decode(read(data.getData()));
            if (bitmap == null) {
                Log.w(TAG, "not an image: " + data.getData());
                return;
            }
            File dir = new File(activity.getCacheDir(), "photo_picker");
            dir.mkdirs();
            File file = new File(dir, "photo_" + System.currentTimeMillis() + ".jpg");
            OutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } finally {
                out.close();
            }
            pending.onPhotoSelected(bitmap, file.getAbsolutePath());
        } catch (IOException e) {
            Log.w(TAG, "can't read " + data.getData(), e);
        }
    }

    private byte[] read(Uri uri) throws IOException {
        InputStream in = activity.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("no stream");
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, count);
            }
            return bytes.toByteArray();
        } finally {
            in.close();
        }
    }

    /** Decodes the image, cropped if asked, scaled down (never up) to fit width x height. */
    private Bitmap decode(byte[] image) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(image, 0, image.length, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Halves the size while the image stays at least twice the asked size, to save memory.
        while (width > 0 && height > 0 && bounds.outWidth / (options.inSampleSize * 4) >= width
                && bounds.outHeight / (options.inSampleSize * 4) >= height) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(image, 0, image.length, options);
        if (bitmap == null || width <= 0 || height <= 0) {
            return bitmap;
        }
        if (crop) {
            // The largest centred part with the asked proportions.
            int cropWidth = Math.min(bitmap.getWidth(), bitmap.getHeight() * width / height);
            int cropHeight = Math.min(bitmap.getHeight(), bitmap.getWidth() * height / width);
            bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - cropWidth) / 2,
                    (bitmap.getHeight() - cropHeight) / 2, Math.max(1, cropWidth), Math.max(1, cropHeight));
        }
        float scale = Math.min(1f, Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight()));
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        return bitmap;
    }
}
