package com.zalberia.yunyoupayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Fails when the login screen's layout, its title bar include or their ids and classes break. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void loginLayoutHoldsTheViewsLoginActivityLooksUp() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        View root = LayoutInflater.from(context).inflate(R.layout.activity_login_layout, null);

        EditText phone = (EditText) root.findViewById(R.id.activity_login_phone);
        EditText password = (EditText) root.findViewById(R.id.activity_login_password);
        TextView login = (TextView) root.findViewById(R.id.activity_login_button);
        TextView forget = (TextView) root.findViewById(R.id.activity_login_forget);
        TextView register = (TextView) root.findViewById(R.id.activity_login_register);
        TextView title = (TextView) root.findViewById(R.id.head_title);
        View back = root.findViewById(R.id.head_back);

        assertEquals("Log in", login.getText().toString());
        assertTrue(forget.getText().length() > 0 && register.getText().length() > 0);
        assertTrue(phone.getHint().length() > 0 && password.getHint().length() > 0);
        // android:onClick="onBack" of the included title bar
        assertTrue(back.hasOnClickListeners());
        title.setText(R.string.login);
        assertEquals("Log in", title.getText().toString());
    }
}
