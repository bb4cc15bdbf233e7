/*
 * Runs the change of payment password across two screens against the test server. The SMS step
 * takes the code the server stored, and the intent it launches for a result starts the setting
 * screen. There a mismatched second entry is refused before a matching pair saves the password.
 */
package com.zalberia.yunyoupayment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zalberia.common.util.PasswordEncoder;
import com.zalberia.yunyoupayment.activity.PayPasswordActivity;
import com.zalberia.yunyoupayment.activity.SettingPayPasswordActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The old layer's change of the payment password: an SMS code, then the new password twice. */
public class OldPayPasswordTest extends AppTest {

    @Test
    public void anSmsCodeLetsTheUserSetANewPayPassword() throws Exception {
        login();
        PayPasswordActivity sms = start(PayPasswordActivity.class, new Intent());
        type(sms, R.id.activity_pay_password_number, "13800000001");
        click(sms, R.id.activity_pay_password_get_safe);
        // The get-code button's text turning to one that starts with "(" is taken as the sign that
        // the code request went out.
        waitFor(() -> text(sms, R.id.activity_pay_password_get_safe).startsWith("("));
        type(sms, R.id.activity_pay_password_safe_code,
                server.store.find("smsCodes", "phone", "13800000001").getString("code"));
        click(sms, R.id.activity_pay_password_ok);
        waitFor(sms::isFinishing);
        SettingPayPasswordActivity setting = start(SettingPayPasswordActivity.class,
                shadowOf(sms).getNextStartedActivityForResult().intent);
        type(setting, R.id.activity_setting_pay_password_edit, "654321");
        click(setting, R.id.activity_setting_pay_password_next);
        type(setting, R.id.activity_setting_pay_password_edit, "654320");
        click(setting, R.id.activity_setting_pay_password_next);
        // Entering 654321 and then 654320 is refused as a mismatch with a toast.
        assertEquals(setting.getString(R.string.password_not_equals), ShadowToast.getTextOfLatestToast());
        // After the refusal both entries are typed again, and this matching pair is accepted.
        for (int i = 0; i < 2; i++) {
            type(setting, R.id.activity_setting_pay_password_edit, "654321");
            click(setting, R.id.activity_setting_pay_password_next);
        }
        waitFor(setting::isFinishing);
        assertEquals(setting.getString(R.string.success_setting_pay_password), ShadowToast.getTextOfLatestToast());
        // The server keeps the password in the form PasswordEncoder gives, so the check encodes
        // the same value.
        assertEquals(PasswordEncoder.encode("654321"), server.store.find("users", "userId", "u1").getString("payPassword"));
    }
}
