package com.zalberia.yunyoupayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.TypedValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Fails when the manifest's application class, aapt's resource apk, the generated R or Robolectric's wiring of them breaks. */
@RunWith(RobolectricTestRunner.class)
public class BuildWiringTest {

    @Test
    public void appResourcesAndThemeLoad() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(context instanceof com.zalberia.yunyoupayment.application.App);
        assertEquals("Yunyou Payment", context.getString(R.string.app_name));
        assertEquals(com.zalberia.common.R.string.app_name, R.string.app_name);

        context.setTheme(R.style.AppTheme);
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(android.support.v7.appcompat.R.attr.colorPrimary, value, true);
        assertEquals(context.getResources().getColor(R.color.colorPrimary), value.data);
    }
}
