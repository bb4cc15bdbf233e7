/*
 * Checks the first-launch guide. A fresh start offers four guide pages, and a click on the page
 * that takes one opens login and finishes the start screen. A second start then finishes at once
 * on its way to login.
 */
package com.zalberia.yunyoupayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.zalberia.common.view.StarUpActivity;
import com.zalberia.yunyoupayment.activity.LoginActivity;

import org.junit.Test;

public class StartTest extends AppTest {

    @Test
    public void firstStartShowsTheGuideAndALaterStartSkipsIt() {
        StarUpActivity first = start(StarUpActivity.class, new Intent());
        ViewPager pager = (ViewPager) first.findViewById(R.id.activity_star_up_viewPager);
        assertEquals(4, pager.getAdapter().getCount());
        pager.setCurrentItem(3);
        // Idling runs the pending page change, so the last page is among the pager's children when
        // the loop looks for its listener.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // only the last guide page leads on
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.hasOnClickListeners()) {
                page.performClick();
            }
        }
        next(first, LoginActivity.class);
        assertTrue(first.isFinishing());

        StarUpActivity later = start(StarUpActivity.class, new Intent());
        assertTrue(later.isFinishing());
        next(later, LoginActivity.class);
    }
}
