/*
 * Checks the settings screen. The first test checks the update offer. Home offers a newer version
 * once per day, counted by updateDialogs, and settings shows and offers it on request. Confirming
 * the offer opens the download page. The second test opens each settings entry. Confirming the
 * logout clears the user and sends the running home screen to login.
 */
package com.zalberia.yunyoupayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.content.Intent;
import android.widget.TextView;

import com.zalberia.api.response.VersionInfo;
import com.zalberia.common.activity.FindPasswordAskActivity;
import com.zalberia.common.activity.ResetPayPasswordAskActivity;
import com.zalberia.common.activity.ShowLogActivity;
import com.zalberia.common.view.UpdateDialog;
import com.zalberia.yunyoupayment.activity.AboutActivity;
import com.zalberia.yunyoupayment.activity.HomeActivity;
import com.zalberia.yunyoupayment.activity.LoginActivity;
import com.zalberia.yunyoupayment.activity.SettingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class SettingTest extends AppTest {

    /**
     * Counts shown UpdateDialogs whose message is the offered version's release note, so each
     * offer adds one.
     */
    private static long updateDialogs() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof UpdateDialog
                && "Faster order list; the exchange rates are kept for offline use.".equals(
                ((TextView) d.findViewById(R.id.my_dialog_message)).getText().toString())).count();
    }

    /**
     * Opens settings from the My tab's setting icon and returns the settings screen.
     */
    private static SettingActivity settings(HomeActivity home) {
        click(home, R.id.fragment_my_setting_imageView);
        return next(home, SettingActivity.class);
    }

    @Test
    public void aNewerVersionIsOfferedAtMostOnceADay() throws Exception {
        HomeActivity home = MyTest.myTab();
        // the main screen's check found version 2 and offered it
        waitFor(() -> updateDialogs() == 1);
        assertEquals("3.5.2", app().getUpdateVersion().getVersionName());
        start(HomeActivity.class, new Intent());
        assertEquals(1, updateDialogs());
        VersionInfo yesterday = app().getUpdateVersion();
        yesterday.setUpdateTime("2000/01/01");
        app().setUpdateVersion(yesterday);
        start(HomeActivity.class, new Intent());
        assertEquals(2, updateDialogs());

        // Settings names the newer version, and clicking it offers again within the same day,
        // making the third dialog.
        SettingActivity setting = settings(home);
        assertEquals("New version 3.5.2", text(setting, R.id.activity_setting_versionUpdate_textView));
        click(setting, R.id.activity_setting_versionUpdate_textView);
        assertEquals(3, updateDialogs());
        ShadowDialog.getLatestDialog().findViewById(R.id.my_dialog_ok).performClick();
        // Confirming the offer opens the test server's download page through an ACTION_VIEW
        // intent.
        Intent browser = shadowOf(setting).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(server.url() + "/web/download.html", browser.getDataString());
    }

    @Test
    public void settingsOpenTheirScreensAndLogOut() throws Exception {
        HomeActivity home = MyTest.myTab();
        SettingActivity setting = settings(home);
        click(setting, R.id.activity_setting_setPaymentPassword_textView);
        next(setting, ResetPayPasswordAskActivity.class);
        click(setting, R.id.activity_setting_resetLoginPassword_textView);
        next(setting, FindPasswordAskActivity.class);
        click(setting, R.id.activity_setting_about_textView);
        // About shows the app's version name in parentheses.
        assertEquals("(version 3.5.1-en)", text(next(setting, AboutActivity.class), R.id.activity_about_layout_id));
        // A long press on About opens the log screen, unlike the plain click above.
        setting.findViewById(R.id.activity_setting_about_textView).performLongClick();
        next(setting, ShowLogActivity.class);

        // Confirming the logout clears the user, and the intent started then carries login=true.
        click(setting, R.id.activity_setting_cancellation_textView);
        ShadowDialog.getLatestDialog().findViewById(R.id.my_dialog_ok).performClick();
        assertFalse(app().hasUserInfo());
        Intent toLogin = shadowOf(setting).getNextStartedActivity();
        assertTrue(toLogin.getBooleanExtra("login", false));
        // HomeActivity is singleTask: the running one gets the intent
        new Instrumentation().callActivityOnNewIntent(home, toLogin);
        next(home, LoginActivity.class);
        // Home passes the intent on to login and finishes itself.
        assertTrue(home.isFinishing());
    }
}
