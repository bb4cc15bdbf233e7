/*
 * Runs the older password screens: recovering a forgotten login password by SMS code, the
 * retrieval screens' title and customer service link, and changing a known password. Both password
 * changes are proven by logging in with the new password afterwards.
 */
package com.zalberia.yunyoupayment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.zalberia.common.activity.ResetPasswordActivity;
import com.zalberia.common.activity.ServiceActivity;
import com.zalberia.yunyoupayment.activity.ChangePasswordActivity;
import com.zalberia.yunyoupayment.activity.FindPasswordActivity;
import com.zalberia.yunyoupayment.activity.PasswordRetrievalActivity;
import com.zalberia.yunyoupayment.activity.PasswordRetrievalTypeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The old layer's password screens. */
public class PasswordTest extends AppTest {

    @Test
    public void findPasswordChecksAnSmsCodeAndTheNewPasswordIsSet() throws Exception {
        FindPasswordActivity find = start(FindPasswordActivity.class, new Intent());
        click(find, R.id.activity_find_password_ok);
        // Submitting with no number or code is refused with a toast before any request is made.
        assertEquals(find.getString(R.string.please_input_something), ShadowToast.getTextOfLatestToast());
        type(find, R.id.activity_find_password_number, "13800000002");
        click(find, R.id.activity_find_password_get_safe);
        // Once the code is sent, the button text turns into a countdown that starts with a
        // parenthesis; the code typed next is read from the store's smsCodes entry for that phone.
        waitFor(() -> text(find, R.id.activity_find_password_get_safe).startsWith("("));
        type(find, R.id.activity_find_password_safe_code,
                server.store.find("smsCodes", "phone", "13800000002").getString("code"));
        click(find, R.id.activity_find_password_ok);
        waitFor(find::isFinishing);
        // Passing the check finishes this screen and opens the reset screen, where
        // ResetPasswordTest.setPassword stores the new password.
        ResetPasswordTest.setPassword(next(find, ResetPasswordActivity.class), "xyz98765");
        login("13800000002", "xyz98765");
    }

    @Test
    public void passwordRetrievalShowsItsTitle() {
        PasswordRetrievalActivity retrieval = start(PasswordRetrievalActivity.class, new Intent());
        // The title comes from the password_retrieval string resource.
        assertEquals(retrieval.getString(R.string.password_retrieval), text(retrieval, R.id.head_title));
    }

    @Test
    public void passwordRetrievalTypeOpensCustomerService() {
        PasswordRetrievalTypeActivity type = start(PasswordRetrievalTypeActivity.class, new Intent());
        click(type, R.id.activity_password_retrieval_type_contactCustomerService_textView);
        next(type, ServiceActivity.class);
    }

    @Test
    public void changePasswordChecksTheOldOneAndSetsTheNewOne() throws Exception {
        login("13800000002", "abc12345");
        ChangePasswordActivity change = start(ChangePasswordActivity.class, new Intent());
        type(change, R.id.activity_change_password_old, "abc12345");
        type(change, R.id.activity_change_password_new, "abc54321");
        type(change, R.id.activity_change_password_new_again, "abc54320");
        click(change, R.id.activity_change_password_commit);
        // A retyped password that differs gives the not_equal toast and the screen stays open, so
        // only the corrected retype is submitted.
        assertEquals(change.getString(R.string.not_equal), ShadowToast.getTextOfLatestToast());
        type(change, R.id.activity_change_password_new_again, "abc54321");
        click(change, R.id.activity_change_password_commit);
        waitFor(change::isFinishing);
        assertEquals(change.getString(R.string.change_password_success), ShadowToast.getTextOfLatestToast());
        // the current layer's login takes the password the old layer set
        login("13800000002", "abc54321");
    }
}
