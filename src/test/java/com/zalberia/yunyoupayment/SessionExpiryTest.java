/*
 * An expired session, as answered by the server, makes home show a dialog. Confirming the dialog
 * clears the stored user and group info. It also starts login with a cleared task.
 */
package com.zalberia.yunyoupayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.zalberia.yunyoupayment.activity.HomeActivity;
import com.zalberia.yunyoupayment.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class SessionExpiryTest extends AppTest {

    @Test
    public void aCallAnsweredExpiredAsksToLogInAgainAndClearsTheSession() throws Exception {
        login();
        // Group info loads after login, and waiting for it makes the later check that it is
        // cleared meaningful.
        waitFor(() -> app().hasGroupInfo());
        // the server forgets the session: the next call is answered 10002
        server.closeSession(app().getUserInfo().getToken());
        // A fresh home screen makes calls with the token the server has just closed.
        HomeActivity home = start(HomeActivity.class, new Intent());
        // The wait ends once the latest dialog's title shows the expected expiry text.
        waitFor(() -> "账号过期".equals(dialogText(R.id.my_dialog_title)));
        Dialog dialog = ShadowDialog.getLatestDialog();

        dialog.findViewById(R.id.my_dialog_ok).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(app().hasUserInfo());
        assertFalse(app().hasGroupInfo());
        // The started intent must target LoginActivity with CLEAR_TASK, so no logged-in screen
        // stays behind.
        Intent relog = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), relog.getComponent().getClassName());
        assertTrue((relog.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
