/*
 * Checks the My tab: the user's name block, the unread badge measured against the store, the
 * screen each entry opens, and an avatar upload with a retry. myTab is also used by
 * MessageListTest to log in and land on this tab.
 */
package com.zalberia.yunyoupayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.zalberia.AppConfig;
import com.zalberia.yunyoupayment.activity.HomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MyTest extends AppTest {

    /**
     * Logs in, then switches the home screen to the My tab and returns the same HomeActivity.
     */
    static HomeActivity myTab() throws Exception {
        HomeActivity home = login();
        click(home, R.id.activity_home_my_radioButton);
        return home;
    }

    @Test
    public void myTabShowsTheUserAndBadgesAndOpensEachEntry() throws Exception {
        HomeActivity home = myTab();
        assertEquals("Li Wei\nE12345678", text(home, R.id.fragment_my_name_textView));
        waitFor(() -> home.findViewById(R.id.fragment_my_messageNum_textView).getVisibility() == View.VISIBLE);
        long unread = server.store.all("messages", "userId", "u1").stream().filter(m -> m.getIntValue("read") == 0).count();
        // The expected badge is counted from u1's unread messages in the store when the assertion
        // runs, so it follows the seeded data rather than a fixed number.
        assertEquals(String.valueOf(unread), text(home, R.id.fragment_my_messageNum_textView));
        int[] entries = {R.id.fragment_my_setting_imageView, R.id.fragment_my_message_imageView,
                R.id.fragment_my_fullOrder_textView, R.id.fragment_my_translate_textView,
                R.id.fragment_my_exchangeCalculator_textView, R.id.fragment_my_creditCard_textView,
                R.id.fragment_my_taxFreeTool_textView, R.id.fragment_my_twoDimensionalCodeForDelivery_textView,
                R.id.fragment_my_transactionRecord_textView, R.id.fragment_my_myBankCard_textView,
                R.id.fragment_my_contactCustomerService_textView, R.id.fragment_my_addressManagement_textView,
                R.id.fragment_my_customsClearanceDocumentFeedback_textView};
        String[] screens = {"SettingActivity", "MessageListActivity", "OrderListActivity", "TranslationActivity",
                "TodayRateActivity", "WeatherActivity", "TaxRebateStrategyActivity", "DeliveryCodeActivity",
                "DealHistoryActivity", "MyBankCardListActivity", "ServiceActivity", "AddressListActivity",
                "CustomsClearanceDocumentFeedbackActivity"};
        // entries and screens are parallel arrays: clicking entries[i] must start the activity
        // whose name ends with screens[i], so the two arrays must be edited together.
        for (int i = 0; i < entries.length; i++) {
            click(home, entries[i]);
            Intent started = shadowOf(home).getNextStartedActivity();
            assertTrue(screens[i] + " " + started, started.getComponent().getClassName().endsWith("." + screens[i]));
        }
    }

    @Test
    public void theAvatarIsPickedAndUploadedWithARetryOnFailure() throws Exception {
        HomeActivity home = myTab();
        String address = AppConfig.server;
        // AppConfig.server is pointed elsewhere before the photo is picked, so the first upload
        // fails and the retry dialog shows. It is restored before the retry so the second attempt
        // reaches the test server.
        AppConfig.server = "http://127.0.0.1:9";
        pickPhoto(home, R.id.fragment_my_userAvatar_imageView, 0xff00ff00);
        waitFor(() -> home.getString(R.string.upload_failed_do_you_want_to_try_again).equals(dialogText(R.id.my_dialog_message)));
        AppConfig.server = address;
        // The ok button of the retry dialog repeats the upload, now against the restored address.
        ShadowDialog.getLatestDialog().findViewById(R.id.my_dialog_ok).performClick();
        waitFor(() -> app().getUserInfo().getHeadImage().startsWith(address + "/files/"));
        // The new head image URL must be the same in the app's user info and in the server's user
        // record.
        assertEquals(app().getUserInfo().getHeadImage(), server.store.find("users", "userId", "u1").getString("headImage"));
    }
}
