package com.zalberia.yunyoupayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.zalberia.yunyoupayment.activity.HomeActivity;

import org.junit.Test;

public class LoginTest extends AppTest {

    @Test
    public void aSeededUserLogsInAndHomeShowsTheTour() throws Exception {
        HomeActivity home = login();
        assertEquals("13800000001", app().getUserInfo().getPhone());
        assertNotNull(app().getSharedPreferences("setting", 0).getString("userInfo_3.0", null));
        waitFor(() -> app().hasGroupInfo());
    }
}
