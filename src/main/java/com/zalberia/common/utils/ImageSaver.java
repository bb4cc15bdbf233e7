/*
 * Saves a bitmap into the shared image collection with MediaStore.Images.Media.insertImage. It
 * then looks up the file path behind the returned content URI, hands that path to
 * MediaScanNotifier and shows a toast. The two public methods differ only in the toast text. Each
 * one stores its context in the field before calling getImagePath, which reads that field, so this
 * order is required.
 */
package com.zalberia.common.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import com.zalberia.common.R;
import com.zalberia.common.media.MediaScanNotifier;

public class ImageSaver {
    private Context context;

    public void saveImageToLocal(Context context, Bitmap bitmap) {
        this.context = context;
        ContentResolver cr = context.getContentResolver();
        String local = MediaStore.Images.Media.insertImage(cr, bitmap, "", "");
        // insertImage returns null when the insert fails; the method then returns with no scan and
        // no toast.
        if (local == null)
            return;
        Uri localUri = Uri.parse(local);
        new MediaScanNotifier(context,getImagePath(localUri));
        Toast.makeText(context, R.string.save_image_to_local, Toast.LENGTH_SHORT).show();
    }

    public void saveImageSuccessfully(Context context, Bitmap bitmap) {
        this.context = context;
        ContentResolver cr = context.getContentResolver();
        String local = MediaStore.Images.Media.insertImage(cr, bitmap, "", "");
        if (local == null)
            return;
        Uri localUri = Uri.parse(local);
        new MediaScanNotifier(context,getImagePath(localUri));
        Toast.makeText(context, R.string.save_image_successful, Toast.LENGTH_SHORT).show();
    }

    /**
     * Queries the DATA column of the inserted row. Any exception, including a null cursor or an
     * empty result, yields null, and the cursor is closed in every case.
     */
    private String getImagePath(Uri uri) {
        Cursor cursor = null;
        try {
            String[] projection = {MediaStore.Images.Media.DATA};
            ContentResolver resolver = context.getContentResolver();
            cursor = resolver.query(uri, projection, null, null, null);
            int index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(index);
        } catch (Exception e) {
            return null;
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }
}
