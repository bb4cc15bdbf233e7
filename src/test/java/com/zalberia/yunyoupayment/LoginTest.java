/*
 * Checks login with the seeded user, which must store the user in the app and in the "setting"
 * preferences and open the Home tab. The second test checks the login screen's refusals: an empty
 * password is answered at once by a toast, a wrong one by the server's message.
 */
package com.zalberia.yunyoupayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.RadioButton;

import com.zalberia.yunyoupayment.activity.HomeActivity;
import com.zalberia.yunyoupayment.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTest {

    @Test
    public void aSeededUserLogsInAndIsStored() throws Exception {
        HomeActivity home = login();
        assertEquals("13800000001", app().getUserInfo().getPhone());
        // Only the presence of the stored entry under this key is checked, not its content.
        assertNotNull(app().getSharedPreferences("setting", 0).getString("userInfo_3.0", null));
        assertTrue(((RadioButton) home.findViewById(R.id.activity_home_homePage_radioButton)).isChecked());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndAnEmptyFieldTheScreens() throws Exception {
        LoginActivity login = start(LoginActivity.class, new Intent());
        type(login, R.id.activity_login_phone, "13800000001");
        click(login, R.id.activity_login_button);
        // With no password typed, the toast is asserted without any wait, so this refusal comes
        // before any server reply.
        assertEquals(login.getString(R.string.please_input_password), ShadowToast.getTextOfLatestToast());

        type(login, R.id.activity_login_password, "wrong123");
        click(login, R.id.activity_login_button);
        waitFor(() -> "Wrong phone number or password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // A refused login keeps the login screen open and leaves no user in the app.
        assertFalse(app().hasUserInfo());
    }
}
