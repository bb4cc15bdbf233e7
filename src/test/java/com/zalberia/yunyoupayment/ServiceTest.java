/*
 * Checks the customer service screen reached from the reset pay password choice screen. Its QR
 * image must read back as the expected account text. A long press, confirmed in the dialog, saves
 * one serviceqr picture under DCIM/camera. The save broadcasts the saved file's uri and toasts
 * success. Both screens are built with Robolectric directly, the second from the intent the first
 * one started.
 */
package com.zalberia.yunyoupayment;

import static com.zalberia.common.activity.ResetPayPasswordChooseActivity.PayPasswordChooseMode.RESET_PAY_PASSWORD;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import com.zalberia.common.activity.ResetPayPasswordChooseActivity;
import com.zalberia.common.activity.ServiceActivity;
import com.zalberia.common.utils.IntentExtras;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

/**
 * The saving decodes the picture file, which Robolectric's native graphics do. In their own
 * sandbox, so without AppTest's server: the screen makes no server call.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ServiceTest {

    @Test
    public void theServiceQrCodeShowsItsAccountAndIsSavedOnALongPress() throws Exception {
        // from a password screen (My's entry is in MyTest)
        ResetPayPasswordChooseActivity choose = Robolectric.buildActivity(ResetPayPasswordChooseActivity.class,
                new Intent().putExtra(IntentExtras.EXTRA_MODE, RESET_PAY_PASSWORD)).setup().get();
        choose.findViewById(R.id.activity_reset_pay_password_service_validate).performClick();
        // The intent the choice screen started is reused to build the service screen, so it gets
        // the same extras.
        ServiceActivity service = Robolectric.buildActivity(ServiceActivity.class,
                shadowOf(choose).getNextStartedActivity()).setup().get();
        ImageView qr = service.findViewById(R.id.activity_service_layout_qr_image);
        // AppTest.qrText reads the text back from the image the screen shows.
        assertEquals("http://weixin.qq.com/r/PLACEHOLDER_ACCOUNT_ID", AppTest.qrText(qr));

        // Only DCIM is created here, and camera itself is not, so a single file found there must
        // be what the save wrote.
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/camera");
        camera.getParentFile().mkdirs();
        qr.performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.my_dialog_ok).performClick();
        File[] saved = camera.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().startsWith("serviceqr") && saved[0].length() > 0);
        List<Intent> broadcasts = shadowOf(service.getApplication()).getBroadcastIntents();
        // The latest broadcast must carry the saved file's uri as its data.
        assertEquals(Uri.fromFile(saved[0]), broadcasts.get(broadcasts.size() - 1).getData());
        assertEquals(service.getString(R.string.save_image_success), ShadowToast.getTextOfLatestToast());
    }
}
