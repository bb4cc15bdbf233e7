package com.zalberia.yunyoupayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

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

import org.junit.Rule;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PayPasswordTest extends AppTest {
    @Rule
    public ServerState state = new ServerState();

    private static void type(Activity input, String password) {
        ((EditText) input.findViewById(R.id.activity_reset_pay_password_input_password)).setText(password);
        click(input, R.id.activity_reset_pay_password_input_next);
    }

    /** Enters the new password twice on the input screen; the screen it returns to. */
    private static Intent newPassword(Activity input, String password) throws Exception {
        type(input, password);
        type(input, password);
        waitFor(() -> shadowOf(input).peekNextStartedActivity() != null);
        return shadowOf(input).getNextStartedActivity();
    }

    private static Intent newPasswordFrom(Activity from, String password) throws Exception {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return newPassword(next(from, ResetPayPasswordInputActivity.class), password);
    }

    /** Pays the tour leader 10 CNY with the password; the result dialog's message. */
    private static String payLeader(String password) throws Exception {
        PayHadBindActivity pay = start(PayHadBindActivity.class, new Intent().putExtra("id", "L1"));
        waitFor(() -> text(pay, R.id.activity_pay_had_bind_card_info).contains("6587"));
        ((EditText) pay.findViewById(R.id.activity_pay_had_bind_money)).setText("10");
        click(pay, R.id.activity_pay_had_bind_pay_button);
        return PayOrderTest.payWith(password);
    }

    @Test
    public void theRememberedPasswordIsChangedAndPaymentsTakeTheNewOneOnly() throws Exception {
        login();
        SettingActivity settings = start(SettingActivity.class, new Intent());
        click(settings, R.id.activity_setting_setPaymentPassword_textView);
        ResetPayPasswordAskActivity ask = next(settings, ResetPayPasswordAskActivity.class);
        click(ask, R.id.activity_reset_pay_password_yes);
        ResetPayPasswordInputActivity remembered = next(ask, ResetPayPasswordInputActivity.class);
        type(remembered, "123456");
        ResetPayPasswordInputActivity input = next(remembered, ResetPayPasswordInputActivity.class);
        type(input, "654321");
        type(input, "654320");
        assertEquals(input.getString(R.string.not_same), ShadowToast.getTextOfLatestToast());
        Intent back = newPassword(input, "654321");
        assertEquals(SettingActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("654321", server.store.find("users", "userId", "u1").getString("payPassword"));

        assertEquals("The payment password is wrong", payLeader("123456"));
        assertEquals(settings.getString(R.string.transfer_success_please_to_bill_activity), payLeader("654321"));
    }

    @Test
    public void aForgottenPasswordIsResetByTheCardHoldersIdOrBySms() throws Exception {
        login();
        ResetPayPasswordChooseActivity choose = start(ResetPayPasswordChooseActivity.class, new Intent()
                .putExtra(IntentExtras.EXTRA_MODE, ResetPayPasswordChooseActivity.PayPasswordChooseMode.RESET_PAY_PASSWORD)
                .putExtra("name", SettingActivity.class.getName()));

        click(choose, R.id.activity_reset_pay_password_id_validate);
        ResetPayPasswordBankActivity bank = next(choose, ResetPayPasswordBankActivity.class);
        RecyclerView cards = (RecyclerView) bank.findViewById(R.id.activity_reset_pay_password_recycler);
        waitFor(() -> cards.getAdapter() != null);
        PayOrderTest.row(cards, 0).performClick();
        ResetPayPasswordIdActivity id = next(bank, ResetPayPasswordIdActivity.class);
        ((EditText) id.findViewById(R.id.activity_reset_pay_password_id_choose)).setText("Passport");
        ((EditText) id.findViewById(R.id.activity_reset_pay_password_id_number)).setText("E12345678");
        ((EditText) id.findViewById(R.id.activity_reset_pay_password_id_name)).setText("Li Wei");
        ((EditText) id.findViewById(R.id.activity_reset_pay_password_card_number)).setText("6216610200016587");
        click(id, R.id.activity_reset_pay_password_id_next);
        newPasswordFrom(id, "111111");
        assertEquals("111111", server.store.find("users", "userId", "u1").getString("payPassword"));

        click(choose, R.id.activity_reset_pay_password_sms_validate);
        bank = next(choose, ResetPayPasswordBankActivity.class);
        RecyclerView smsCards = (RecyclerView) bank.findViewById(R.id.activity_reset_pay_password_recycler);
        waitFor(() -> smsCards.getAdapter() != null);
        PayOrderTest.row(smsCards, 1).performClick();
        ResetPayPasswordSmsActivity sms = next(bank, ResetPayPasswordSmsActivity.class);
        click(sms, R.id.activity_find_password_sms_send);
        waitFor(() -> text(sms, R.id.activity_find_password_sms_phone).endsWith("0001"));
        ((EditText) sms.findViewById(R.id.activity_find_password_sms_code))
                .setText(server.store.find("smsCodes", "phone", "13800000001").getString("code"));
        click(sms, R.id.activity_find_password_sms_submit);
        newPasswordFrom(sms, "222222");
        assertEquals("222222", server.store.find("users", "userId", "u1").getString("payPassword"));
    }

    @Test
    public void withoutAPayPasswordThePayScreenLeadsToSettingOne() throws Exception {
        server.store.find("users", "userId", "u1").fluentPut("isPaymentPassword", 0).remove("payPassword");
        login();
        PayOrderActivity pay = start(PayOrderActivity.class, new Intent().putExtra("id", PayOrderTest.placeOrder()));
        waitFor(() -> text(pay, R.id.activity_pay_order_card_info).contains("6587"));
        click(pay, R.id.activity_pay_order_pay_button);
        ShadowDialog.getLatestDialog().findViewById(R.id.my_dialog_ok).performClick();
        Intent back = newPasswordFrom(pay, "333333");
        assertEquals(PayOrderActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(1, app().getUserInfo().getIsPaymentPassword());
        click(pay, R.id.activity_pay_order_pay_button);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_password_edit) != null);
    }
}
