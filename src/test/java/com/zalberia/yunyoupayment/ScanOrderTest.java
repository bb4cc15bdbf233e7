package com.zalberia.yunyoupayment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.EAN13Writer;
import com.manymobi.ljj.zxing.ZxingFragment;
import com.zalberia.common.activity.InputCodeActivity;
import com.zalberia.yunyoupayment.activity.ScanOrderActivity;

import org.junit.Test;

/** The tax refund form's barcode read by the scanner screen and looked up. */
public class ScanOrderTest extends AppTest {

    @Test
    public void aScannedBarcodeIsLookedUp() throws Exception {
        login();
        InputCodeActivity input = start(InputCodeActivity.class, new Intent());
        click(input, R.id.tax_refund_sweep);
        Intent scanIntent = shadowOf(input).getNextStartedActivityForResult().intent;
        ScanOrderActivity scan = start(ScanOrderActivity.class, scanIntent);
        BitMatrix bars = new EAN13Writer().encode("6901234567892", BarcodeFormat.EAN_13, 300, 100);
        Bitmap picture = Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 100; y++) {
                picture.setPixel(x, y, bars.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        ((ZxingFragment) scan.getSupportFragmentManager().findFragmentById(R.id.fl_my_container)).scan(picture);
        waitFor(scan::isFinishing);
        shadowOf(input).receiveResult(scanIntent, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        waitFor(() -> text(input, R.id.tax_refund_speed).length() > 0);
        assertEquals("6901234567892", text(input, R.id.tax_refund_no));
        assertEquals("Refund paid", text(input, R.id.tax_refund_speed));
    }
}
