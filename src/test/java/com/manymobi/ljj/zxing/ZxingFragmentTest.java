package com.manymobi.ljj.zxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.app.FragmentActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/** The codes the app draws read back through the scanner, each kind in its own scan mode. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZxingFragmentTest {

    private final List<String> results = new ArrayList<>();

    private ZxingFragment scanner(ScanMode mode) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ZxingFragment fragment = ZxingFragment.newInstance(mode, new ScanCallback() {
            @Override
            public void onScanResult(String text) {
                results.add(text);
            }
        });
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void qrCodesReadBackIncludingTheOneWithALogoAndOneOfNoSize() {
        ZxingFragment fragment = scanner(ScanMode.QR_CODE);
        Bitmap logo = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        logo.eraseColor(Color.RED);

        fragment.scan(com.manymobi.ljj.zxing.encode.QrCodeEncoder.encode("ORDER-20190301-0042", 0, 0));
        fragment.scan(com.manymobi.ljj.zxing.encoding.QrCodeEncoder.createQrCode("http://example.com/r/公众号", logo));

        assertEquals(2, results.size());
        assertEquals("ORDER-20190301-0042", results.get(0));
        assertEquals("http://example.com/r/公众号", results.get(1));
    }

    @Test
    public void barCodeModeReadsBarCodesAndNotQrCodes() throws Exception {
        ZxingFragment fragment = scanner(ScanMode.BAR_CODE);
        BitMatrix matrix = new Code128Writer().encode("SN9876543210", BarcodeFormat.CODE_128, 400, 120);
        Bitmap barCode = Bitmap.createBitmap(400, 120, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 120; y++) {
            for (int x = 0; x < 400; x++) {
                barCode.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }

        assertNull(fragment.scan(com.manymobi.ljj.zxing.encoding.QrCodeEncoder.createQrBitmap("SN1")));
        assertEquals("SN9876543210", fragment.scan(barCode));
        assertEquals(1, results.size());
    }
}
