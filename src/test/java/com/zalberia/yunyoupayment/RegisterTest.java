/*
 * Drives registration end to end. From the login screen the test reaches the proving screen and
 * types a name. A scanned group QR code fills the passport field from that group's list. The
 * register screen then shows the group and the phone. A password repeat that differs is refused
 * with a toast. A matching repeat, with the agreement ticked, opens login, which passes on to
 * home. The app's stored user then carries the typed name and the scanned group id.
 */
package com.zalberia.yunyoupayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.manymobi.ljj.zxing.ZxingFragment;
import com.manymobi.ljj.zxing.encode.QrCodeEncoder;
import com.zalberia.common.activity.ScanCodeActivity;
import com.zalberia.yunyoupayment.activity.HomeActivity;
import com.zalberia.yunyoupayment.activity.LoginActivity;
import com.zalberia.yunyoupayment.activity.RegisterActivity;
import com.zalberia.yunyoupayment.activity.RegisterProvingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class RegisterTest extends AppTest {

    @Test
    public void aTravellerOnAGroupsListRegistersByItsQrCodeAndIsLoggedIn() throws Exception {
        LoginActivity login = start(LoginActivity.class, new Intent());
        click(login, R.id.activity_login_register);
        RegisterProvingActivity proving = next(login, RegisterProvingActivity.class);
        type(proving, R.id.activity_register_proving_name, "Wang Fang");

        // the group's QR code, scanned: the group's list gives the traveller's passport
        click(proving, R.id.activity_proving_register_scan);
        ScanCodeActivity scan = next(proving, ScanCodeActivity.class);
        ZxingFragment scanner = (ZxingFragment) scan.getSupportFragmentManager().findFragmentById(R.id.fl_my_container);
        // The scanner is given a freshly encoded 300 by 300 QR image of the group id grp1 instead
        // of a camera frame, and a successful scan finishes the scan screen.
        scanner.scan(QrCodeEncoder.encode("grp1", 300, 300));
        assertTrue(scan.isFinishing());
        // The proving screen is resumed with the scan screen's result before its passport field is
        // read, and the field fills only later, hence the wait.
        returnTo(proving, scan);
        EditText passport = (EditText) proving.findViewById(R.id.activity_register_proving_passport);
        waitFor(() -> passport.getText().toString().equals("E34567890"));

        click(proving, R.id.activity_register_proving_button);
        RegisterActivity register = opened(proving, RegisterActivity.class);
        assertEquals("France and Italy Classic, 6 days", text(register, R.id.activity_register_group_name));
        assertEquals("13800000003", text(register, R.id.activity_register_phone));

        type(register, R.id.activity_register_password, "pass1234");
        // The repeat differs from the password only in its last character, so pressing register
        // must give the not_same toast and leave the screen open.
        type(register, R.id.activity_register_password_again, "pass1235");
        click(register, R.id.activity_register_button);
        assertEquals(register.getString(R.string.not_same), ShadowToast.getTextOfLatestToast());

        type(register, R.id.activity_register_password_again, "pass1234");
        ((CheckBox) register.findViewById(R.id.activity_register_agreement)).setChecked(true);
        click(register, R.id.activity_register_button);
        // Registration opens login, which finishes by itself and opens home, and the stored user
        // keeps the proving screen's name and the scanned group id.
        LoginActivity autoLogin = opened(register, LoginActivity.class);
        waitFor(autoLogin::isFinishing);
        next(autoLogin, HomeActivity.class);
        assertEquals("Wang Fang", app().getUserInfo().getNickname());
        assertEquals("grp1", app().getUserInfo().getGroupId());
    }
}
