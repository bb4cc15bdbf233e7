package com.photo.picker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

/** The image the host answers the pick intent with reaches the listener fitted to the asked size, as a file. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoPickerTest {

    /** Hands its results on to the picker, as the app's screens do through their helper. */
    public static class HostActivity extends Activity {
        final ImagePicker picker = new ImagePicker(this);

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            picker.onActivityResult(requestCode, resultCode, data);
        }
    }

    private Bitmap picked;
    private String pickedPath;

    @Test
    public void pickedImageIsScaledSavedAndHandedOn() throws Exception {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        File source = new File(activity.getCacheDir(), "camera.png");
        Bitmap photo = Bitmap.createBitmap(800, 400, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        FileOutputStream out = new FileOutputStream(source);
        photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();

        activity.picker.setCrop(false).pick(100, 100, new ImagePicker.OnImagePickedListener() {
            @Override
            public void onImagePicked(Bitmap bitmap, String imageUri) {
                picked = bitmap;
                pickedPath = imageUri;
            }
        });
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(source)));

        assertEquals(100, picked.getWidth());
        assertEquals(50, picked.getHeight());
        Bitmap saved = BitmapFactory.decodeFile(pickedPath);
        assertEquals(100, saved.getWidth());
        assertEquals(50, saved.getHeight());
    }
}
