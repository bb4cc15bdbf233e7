package com.zalberia.yunyoupayment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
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
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String code = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        assertEquals(server.store.find("users", "userId", "u1").getString("pickupCode"), code);
    }
}
