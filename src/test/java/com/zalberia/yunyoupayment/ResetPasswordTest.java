/*
 * Covers both ways of resetting the login password from the login screen's forgot link. The SMS
 * way types the code the test server stored for the account's phone and sets a new password. After
 * that the old password is refused at login and the new one is accepted. The card way asks with
 * the phone, checks passport and holder name, picks the first of two bound cards and types its
 * full number. It sets the password back to its first value. ask opens either way with an account
 * typed into the input dialog, and setPassword checks the refused repeat and the restart at home.
 */
package com.zalberia.yunyoupayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.zalberia.common.activity.FindPasswordAskActivity;
import com.zalberia.common.activity.FindPasswordIdActivity;
import com.zalberia.common.activity.FindPasswordProvingActivity;
import com.zalberia.common.activity.FindPasswordSmsActivity;
import com.zalberia.common.activity.ResetPasswordActivity;
import com.zalberia.common.activity.ResetPayPasswordBankActivity;
import com.zalberia.common.activity.ResetPayPasswordChooseActivity;
import com.zalberia.yunyoupayment.activity.HomeActivity;
import com.zalberia.yunyoupayment.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ResetPasswordTest extends AppTest {

    @Test
    public void theLoginPasswordIsResetBySmsCodeAndByPassportAndCard() throws Exception {
        // by an SMS code sent to the phone of the account the passport names
        FindPasswordAskActivity ask = ask(R.id.activity_find_password_can, "E12345678");
        FindPasswordSmsActivity sms = opened(ask, FindPasswordSmsActivity.class);
        // The code comes from the server's smsCodes entry for phone 13800000001, so the test types
        // exactly what was sent.
        type(sms, R.id.activity_find_password_sms_code, server.store.find("smsCodes", "phone", "13800000001").getString("code"));
        click(sms, R.id.activity_find_password_sms_submit);
        setPassword(opened(sms, ResetPasswordActivity.class), "newpass1");

        // A fresh login screen tries the password from before the reset, and the refusal arrives
        // as a toast some time after the click, hence the wait on its text.
        LoginActivity old = start(LoginActivity.class, new Intent());
        type(old, R.id.activity_login_phone, "13800000001");
        type(old, R.id.activity_login_password, "abc12345");
        click(old, R.id.activity_login_button);
        waitFor(() -> "Wrong phone number or password".equals(ShadowToast.getTextOfLatestToast()));
        // The login must succeed with the new password, and the stored user is then cleared so the
        // second way starts logged out.
        login("13800000001", "newpass1");
        app().setUserInfo(null);

        // by the passport and the full number of a bound card
        ask = ask(R.id.activity_find_password_can_not, "13800000001");
        ResetPayPasswordChooseActivity choose = next(ask, ResetPayPasswordChooseActivity.class);
        click(choose, R.id.activity_reset_pay_password_id_validate);
        FindPasswordProvingActivity proving = next(choose, FindPasswordProvingActivity.class);
        type(proving, R.id.activity_find_password_proving_passport, "E12345678");
        type(proving, R.id.activity_find_password_proving_master, "Li Wei");
        click(proving, R.id.activity_find_password_proving_next);
        ResetPayPasswordBankActivity bank = opened(proving, ResetPayPasswordBankActivity.class);
        RecyclerView cards = (RecyclerView) bank.findViewById(R.id.activity_reset_pay_password_recycler);
        // The account has two bound cards in the server data, and the first row is tapped.
        assertEquals(2, cards.getAdapter().getItemCount());
        cards.getChildAt(0).performClick();
        FindPasswordIdActivity card = next(bank, FindPasswordIdActivity.class);
        // The card's full number must be typed, and it must match the chosen card.
        type(card, R.id.activity_find_password_id_number, "6216610200016587");
        click(card, R.id.activity_find_password_id_next);
        setPassword(opened(card, ResetPasswordActivity.class), "abc12345");
        login("13800000001", "abc12345");
    }

    /** From the login screen's "forgot": one of the two ways, with the phone or passport typed in. */
    private static FindPasswordAskActivity ask(int way, String account) {
        LoginActivity login = start(LoginActivity.class, new Intent());
        click(login, R.id.activity_login_forget);
        FindPasswordAskActivity ask = next(login, FindPasswordAskActivity.class);
        // way is the id of the view to click, either activity_find_password_can or
        // activity_find_password_can_not, and either click shows the input dialog read below.
        click(ask, way);
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.dialog_input_edit)).setText(account);
        input.findViewById(R.id.dialog_input_ok).performClick();
        // Runs the main looper's queued work so the dialog's ok action, and any screen it starts,
        // take effect before ask returns.
        shadowOf(Looper.getMainLooper()).idle();
        return ask;
    }

    /** Sets the new password (a mistyped repeat is refused first); home opens afresh. */
    static void setPassword(ResetPasswordActivity reset, String password) throws Exception {
        type(reset, R.id.activity_reset_password_new, password);
        // An extra x on the repeat makes the first press fail with the
        // new_password_and_again_not_same toast.
        type(reset, R.id.activity_reset_password_new_again, password + "x");
        click(reset, R.id.activity_reset_password_reset);
        assertEquals(reset.getString(R.string.new_password_and_again_not_same), ShadowToast.getTextOfLatestToast());
        type(reset, R.id.activity_reset_password_new_again, password);
        click(reset, R.id.activity_reset_password_reset);
        // Home is started some time after the second press, so the test waits for a queued intent.
        // It then checks that the intent targets HomeActivity with CLEAR_TASK, which drops the
        // reset screens from the task.
        waitFor(() -> shadowOf(reset).peekNextStartedActivity() != null);
        Intent home = shadowOf(reset).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
