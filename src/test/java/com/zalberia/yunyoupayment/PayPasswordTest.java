/*
 * Covers the payment password screens: changing a remembered password, resetting a forgotten one
 * by identity document or by SMS, and setting one when a payment finds none. byCard picks a
 * verification way and a card row and returns the screen that asks for proof. newPassword enters
 * the new password twice on the input screen and reports which screen opens next. payLeader and
 * payPassword then check the result through a real payment and the server's store.
 */
package com.zalberia.yunyoupayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.zalberia.common.activity.PayHadBindActivity;
import com.zalberia.common.activity.ResetPayPasswordAskActivity;
import com.zalberia.common.activity.ResetPayPasswordBankActivity;
import com.zalberia.common.activity.ResetPayPasswordChooseActivity;
import com.zalberia.common.activity.ResetPayPasswordIdActivity;
import com.zalberia.common.activity.ResetPayPasswordInputActivity;
import com.zalberia.common.activity.ResetPayPasswordSmsActivity;
import com.zalberia.common.utils.IntentExtras;
import com.zalberia.yunyoupayment.activity.PayOrderActivity;
import com.zalberia.yunyoupayment.activity.SettingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PayPasswordTest extends AppTest {
    /**
     * One entry and one tap on next; the input screen takes the password twice, so setting one
     * needs two calls.
     */
    private static void enter(Activity input, String password) {
        type(input, R.id.activity_reset_pay_password_input_password, password);
        click(input, R.id.activity_reset_pay_password_input_next);
    }

    /** The new password twice on the input screen the activity opens (once it has); the screen then returned to. */
    private static String newPassword(Activity from, String password) throws Exception {
        ResetPayPasswordInputActivity input = opened(from, ResetPayPasswordInputActivity.class);
        enter(input, password);
        enter(input, password);
        // The wait is for the input screen to start its follow-on screen, whose class name is
        // returned and taken off the queue.
        waitFor(() -> shadowOf(input).peekNextStartedActivity() != null);
        return shadowOf(input).getNextStartedActivity().getComponent().getClassName();
    }

    /** Proves the user in the chosen way with the card of the row; the screen that asks for the proof. */
    private static <T extends Activity> T byCard(Activity choose, int way, int row, Class<T> type) throws Exception {
        click(choose, way);
        ResetPayPasswordBankActivity bank = next(choose, ResetPayPasswordBankActivity.class);
        RecyclerView cards = (RecyclerView) bank.findViewById(R.id.activity_reset_pay_password_recycler);
        // A row can be tapped only once the card list has its adapter.
        waitFor(() -> cards.getAdapter() != null);
        row(cards, row).performClick();
        return next(bank, type);
    }

    /** Pays the tour leader 10 CNY with the password; the result dialog's message. */
    private static String payLeader(String password) throws Exception {
        // The leader id L1 goes in the id extra, and the card tail 6587 shows the default card has
        // loaded before the amount is typed.
        PayHadBindActivity pay = start(PayHadBindActivity.class, new Intent().putExtra("id", "L1"));
        waitFor(() -> text(pay, R.id.activity_pay_had_bind_card_info).contains("6587"));
        type(pay, R.id.activity_pay_had_bind_money, "10");
        click(pay, R.id.activity_pay_had_bind_pay_button);
        return PayOrderTest.payWith(password);
    }

    private static String payPassword() {
        return server.store.find("users", "userId", "u1").getString("payPassword");
    }

    @Test
    public void theRememberedPasswordIsChangedAndPaymentsTakeTheNewOneOnly() throws Exception {
        login();
        SettingActivity settings = start(SettingActivity.class, new Intent());
        click(settings, R.id.activity_setting_setPaymentPassword_textView);
        ResetPayPasswordAskActivity ask = next(settings, ResetPayPasswordAskActivity.class);
        click(ask, R.id.activity_reset_pay_password_yes);
        ResetPayPasswordInputActivity remembered = next(ask, ResetPayPasswordInputActivity.class);
        // The yes path checks the remembered 123456 first and only then opens a second input
        // screen for the new password.
        enter(remembered, "123456");
        ResetPayPasswordInputActivity input = next(remembered, ResetPayPasswordInputActivity.class);
        enter(input, "654321");
        enter(input, "654320");
        // 654321 followed by 654320 do not match, so the not_same toast shows and the next pair of
        // entries is checked afresh.
        assertEquals(input.getString(R.string.not_same), ShadowToast.getTextOfLatestToast());
        enter(input, "654321");
        enter(input, "654321");
        waitFor(() -> shadowOf(input).peekNextStartedActivity() != null);
        assertEquals(SettingActivity.class.getName(), shadowOf(input).getNextStartedActivity().getComponent().getClassName());
        assertEquals("654321", payPassword());

        // With the new password stored, paying with the old 123456 gets the wrong password message
        // and 654321 succeeds.
        assertEquals("The payment password is wrong", payLeader("123456"));
        assertEquals(settings.getString(R.string.transfer_success_please_to_bill_activity), payLeader("654321"));
    }

    @Test
    public void aForgottenPasswordIsResetByTheCardHoldersIdOrBySms() throws Exception {
        login();
        // The choose screen opens in reset mode with SettingActivity's class name in the name
        // extra; it stays open, so both verification ways start from it.
        ResetPayPasswordChooseActivity choose = start(ResetPayPasswordChooseActivity.class, new Intent()
                .putExtra(IntentExtras.EXTRA_MODE, ResetPayPasswordChooseActivity.PayPasswordChooseMode.RESET_PAY_PASSWORD)
                .putExtra("name", SettingActivity.class.getName()));

        ResetPayPasswordIdActivity id = byCard(choose, R.id.activity_reset_pay_password_id_validate, 0,
                ResetPayPasswordIdActivity.class);
        // The seed traveller's passport details and the card number of row 0 are entered before
        // next.
        type(id, R.id.activity_reset_pay_password_id_choose, "Passport");
        type(id, R.id.activity_reset_pay_password_id_number, "E12345678");
        type(id, R.id.activity_reset_pay_password_id_name, "Li Wei");
        type(id, R.id.activity_reset_pay_password_card_number, "6216610200016587");
        click(id, R.id.activity_reset_pay_password_id_next);
        newPassword(id, "111111");
        assertEquals("111111", payPassword());

        ResetPayPasswordSmsActivity sms = byCard(choose, R.id.activity_reset_pay_password_sms_validate, 1,
                ResetPayPasswordSmsActivity.class);
        click(sms, R.id.activity_find_password_sms_send);
        // Once the code is sent, the masked phone shown ends in 0001, and the code typed is the
        // one the store kept for 13800000001.
        waitFor(() -> text(sms, R.id.activity_find_password_sms_phone).endsWith("0001"));
        type(sms, R.id.activity_find_password_sms_code, server.store.find("smsCodes", "phone", "13800000001").getString("code"));
        click(sms, R.id.activity_find_password_sms_submit);
        newPassword(sms, "222222");
        assertEquals("222222", payPassword());
    }

    @Test
    public void withoutAPayPasswordThePayScreenLeadsToSettingOne() throws Exception {
        // The flag and the password are removed from the user before login, so the app loads a
        // user with no payment password.
        server.store.find("users", "userId", "u1").fluentPut("isPaymentPassword", 0).remove("payPassword");
        login();
        PayOrderActivity pay = start(PayOrderActivity.class, new Intent().putExtra("id", PayOrderTest.placeOrder()));
        waitFor(() -> text(pay, R.id.activity_pay_order_card_info).contains("6587"));
        click(pay, R.id.activity_pay_order_pay_button);
        // The OK of the prompt opens the input screen; once the password is set, the flow returns
        // to PayOrderActivity and the app's user flag reads 1.
        ShadowDialog.getLatestDialog().findViewById(R.id.my_dialog_ok).performClick();
        assertEquals(PayOrderActivity.class.getName(), newPassword(pay, "333333"));
        assertEquals(1, app().getUserInfo().getIsPaymentPassword());
        click(pay, R.id.activity_pay_order_pay_button);
        // A second tap now shows the password dialog.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_password_edit));
    }
}
