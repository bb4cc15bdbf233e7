/*
 * Goes from the My tab into the tax refund tools and checks a refund form looked up two ways: by a
 * number typed on the input screen, and by a bar code the scanner decodes from a generated
 * picture. Each way shows the status the test server gives that number. The test then checks that
 * the form's page and a duty-free strategy row open web screens on the server's pages. The tools
 * screen stays beneath the others, so its second button is clicked at the end.
 */
package com.zalberia.yunyoupayment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.manymobi.ljj.zxing.ZxingFragment;
import com.zalberia.common.activity.InputCodeActivity;
import com.zalberia.yunyoupayment.activity.DutyFreeActivity;
import com.zalberia.yunyoupayment.activity.HomeActivity;
import com.zalberia.yunyoupayment.activity.ScanOrderActivity;
import com.zalberia.yunyoupayment.activity.TaxRebateStrategyActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class TaxRefundTest extends AppTest {

    /** A picture of the EAN-13 bar code, as the camera would see it. */
    private static Bitmap barcode(String digits) throws Exception {
        // ZXing refuses a 13-digit EAN whose last digit is not its check digit, so test numbers
        // must be valid. For 6901234567809, the sum 6+0+2+4+6+8 = 26 plus 3 × (9+1+3+5+7+0) = 75
        // makes 101, and 10 − 1 gives the final 9.
        BitMatrix bars = new MultiFormatWriter().encode(digits, BarcodeFormat.EAN_13, 300, 120);
        Bitmap picture = Bitmap.createBitmap(bars.getWidth(), bars.getHeight(), Bitmap.Config.ARGB_8888);
        for (int y = 0; y < bars.getHeight(); y++) {
            for (int x = 0; x < bars.getWidth(); x++) {
                // Each module becomes one pixel, black where the matrix is set, so the picture has
                // the size the writer returned.
                picture.setPixel(x, y, bars.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return picture;
    }

    @Test
    public void refundFormsAreTrackedByTypedOrScannedBarcodeAndDutyFreePagesOpen() throws Exception {
        HomeActivity home = MyTest.myTab();
        click(home, R.id.fragment_my_taxFreeTool_textView);
        TaxRebateStrategyActivity tools = next(home, TaxRebateStrategyActivity.class);
        click(tools, R.id.activity_duty_free_scan_layout_scan);
        InputCodeActivity input = next(tools, InputCodeActivity.class);
        EditText code = input.findViewById(R.id.activity_input_code_edit);
        ((ViewGroup) code.getParent()).getChildAt(1).performClick();
        assertEquals(input.getString(R.string.place_input_code), ShadowToast.getTextOfLatestToast());

        code.setText("6901234567892");
        ((ViewGroup) code.getParent()).getChildAt(1).performClick();
        waitFor(() -> "Refund paid".equals(text(input, R.id.tax_refund_speed)));
        assertEquals("6901234567892", text(input, R.id.tax_refund_no));

        click(input, R.id.tax_refund_sweep);
        // The scan is started for a result. The test starts the scanner itself from that intent
        // and later hands the scanner's result to the input screen with returnTo.
        Intent scanIntent = shadowOf(input).getNextStartedActivityForResult().intent;
        ScanOrderActivity scanner = start(ScanOrderActivity.class, scanIntent);
        ZxingFragment camera = (ZxingFragment) scanner.getSupportFragmentManager().findFragmentById(R.id.fl_my_container);
        assertEquals("6901234567809", camera.scan(barcode("6901234567809")));
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        returnTo(input, scanner);
        waitFor(() -> "Being processed".equals(text(input, R.id.tax_refund_speed)));

        click(input, R.id.tax_refund_look);
        assertEquals(server.url() + "/web/sample.html", shadowOf(input).getNextStartedActivity().getStringExtra("url"));

        click(tools, R.id.activity_duty_free_scan_layout_strategy);
        DutyFreeActivity dutyFree = next(tools, DutyFreeActivity.class);
        RecyclerView list = dutyFree.findViewById(R.id.activity_duty_free_layout_recycle);
        waitFor(() -> list.getChildCount() == 2);
        list.getChildAt(1).performClick();
        assertEquals(server.url() + "/web/duty_free_airport.html",
                shadowOf(dutyFree).getNextStartedActivity().getStringExtra("url"));
    }
}
