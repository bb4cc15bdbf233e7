/*
 * Logs in and opens the pickup-code screen, checking the phone number shown. It waits until the QR
 * image has a drawable, then decodes it with qrText and compares the result with the pickup code
 * the server stores for user u1.
 */
package com.zalberia.yunyoupayment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ImageView;

import com.zalberia.yunyoupayment.activity.CargoQrActivity;

import org.junit.Test;

/** The old layer's pickup code: the user's QR code for collecting goods. */
public class CargoQrTest extends AppTest {

    @Test
    public void theUsersPickupCodeIsShownAsAQrCode() throws Exception {
        login();
        CargoQrActivity qr = start(CargoQrActivity.class, new Intent());
        assertEquals("13800000001", text(qr, R.id.activity_cargo_qr_phone));
        ImageView image = (ImageView) qr.findViewById(R.id.activity_cargo_qr_image);
        waitFor(() -> image.getDrawable() != null);
        assertEquals(server.store.find("users", "userId", "u1").getString("pickupCode"), qrText(image));
    }
}
