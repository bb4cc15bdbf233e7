package com.zalberia.yunyoupayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;

import com.zalberia.yunyoupayment.activity.HomeActivity;
import com.zalberia.yunyoupayment.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LoginTest extends AppTest {

    @Test
    public void aSeededUserLogsInAndHomeShowsTheTour() throws Exception {
        HomeActivity home = login();
        assertEquals("13800000001", app().getUserInfo().getPhone());
        assertNotNull(app().getSharedPreferences("setting", 0).getString("userInfo_3.0", null));
        assertTrue(((RadioButton) home.findViewById(R.id.activity_home_homePage_radioButton)).isChecked());

        RecyclerView content = (RecyclerView) home.findViewById(R.id.fragment_home_content_recyclerView);
        waitFor(() -> shows(content, "Galeries Boulevard"));
        assertEquals("France and Italy Classic, 6 days", text(home, R.id.fragment_home_title_textView));
        // the tour began yesterday
        String yesterday = new SimpleDateFormat("yyyy/MM/dd").format(new Date(System.currentTimeMillis() - 86400000L));
        assertTrue(text(home, R.id.fragment_home_time_textView).startsWith(yesterday + " - "));
        RecyclerView cities = (RecyclerView) home.findViewById(R.id.fragment_home_state_recyclerView);
        assertTrue(shows(cities, "Paris") && shows(cities, "Rome"));
        // Paris is today's city: its attractions and shops
        assertTrue(shows(content, "Eiffel Tower") && shows(content, "Louvre Museum"));
        assertFalse(shows(content, "Colosseum"));
        waitFor(() -> shows(home.findViewById(R.id.fragment_home_message_recyclerView),
                "We meet in the hotel lobby at 8:30 tomorrow morning."));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndAnEmptyFieldTheScreens() throws Exception {
        LoginActivity login = start(LoginActivity.class, new Intent());
        type(login, R.id.activity_login_phone, "13800000001");
        click(login, R.id.activity_login_button);
        assertEquals(login.getString(R.string.please_input_password), ShadowToast.getTextOfLatestToast());

        type(login, R.id.activity_login_password, "wrong123");
        click(login, R.id.activity_login_button);
        waitFor(() -> "Wrong phone number or password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertFalse(app().hasUserInfo());
    }
}
