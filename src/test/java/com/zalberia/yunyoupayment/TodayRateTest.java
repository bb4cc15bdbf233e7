/*
 * Opens the exchange calculator from the My tab and checks three things: amounts convert as typed,
 * and tapping a row makes its currency the base. When the rate call fails, a dialog reports it and
 * the rates cached by the first visit still convert.
 */
package com.zalberia.yunyoupayment;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.zalberia.yunyoupayment.activity.HomeActivity;
import com.zalberia.yunyoupayment.activity.TodayRateActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

public class TodayRateTest extends AppTest {

    /**
     * getChildAt counts laid-out rows only, so row 0 is the top row shown; this is why the test
     * asks for a tall window.
     */
    private static String row(TodayRateActivity rates, int row, int id) {
        RecyclerView list = rates.findViewById(R.id.activity_today_rate_recycler_view);
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void amountsAreConvertedAsTypedAndTheCachedRatesServeWhenTheCallFails() throws Exception {
        HomeActivity home = MyTest.myTab();
        click(home, R.id.fragment_my_exchangeCalculator_textView);
        TodayRateActivity rates = next(home, TodayRateActivity.class);
        RecyclerView list = rates.findViewById(R.id.activity_today_rate_recycler_view);
        waitFor(() -> list.getChildCount() == 4);
        assertEquals("USD", text(rates, R.id.activity_today_rate_title_country_short));
        assertEquals("CNY", row(rates, 0, R.id.item_today_rate_country));

        EditText money = rates.findViewById(R.id.activity_today_rate_title_money);
        // Typed key by key, the leading point becomes 0. and the third decimal is refused, which
        // is how these four keys give 0.50.
        for (String key : new String[]{".", "5", "0", "1"}) {
            money.getText().append(key);
        }
        assertEquals("0.50", money.getText().toString());
        // the whole part stays editable when two decimals are typed
        money.getText().insert(0, "1");
        assertEquals("10.50", money.getText().toString());
        money.getText().delete(0, 1);
        waitFor(() -> "3.55".equals(row(rates, 0, R.id.item_today_rate_money)));

        // Tapping the first row moves its currency into the title, so CNY becomes the base and EUR
        // heads the refilled list, converting the same 0.50.
        list.getChildAt(0).performClick();
        waitFor(() -> "EUR".equals(row(rates, 0, R.id.item_today_rate_country)));
        assertEquals("CNY", text(rates, R.id.activity_today_rate_title_country_short));
        assertEquals("0.06", row(rates, 0, R.id.item_today_rate_money));

        // the next call fails: the server no longer knows the session
        app().getUserInfo().setToken("expired");
        click(home, R.id.fragment_my_exchangeCalculator_textView);
        TodayRateActivity offline = next(home, TodayRateActivity.class);
        // The cached list is only checked after this failure dialog is dismissed with its OK
        // button.
        waitFor(() -> rates.getString(R.string.get_rate_fail).equals(dialogText(R.id.my_dialog_message)));
        ShadowDialog.getLatestDialog().findViewById(R.id.my_dialog_ok).performClick();
        RecyclerView cached = offline.findViewById(R.id.activity_today_rate_recycler_view);
        waitFor(() -> cached.getChildCount() == 4);
        type(offline, R.id.activity_today_rate_title_money, "1");
        // 1 × 7.10 is the first row's cached rate, the same one by which 0.50 gave 3.55 earlier.
        waitFor(() -> "7.10".equals(row(offline, 0, R.id.item_today_rate_money)));
    }
}
