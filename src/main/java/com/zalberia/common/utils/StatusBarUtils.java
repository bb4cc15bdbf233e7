/*
 * Switches the status-bar icons between dark and light through two vendor-specific window
 * extensions reached by reflection. setStatusBarDarkMode always tries both. On a device that lacks
 * a class, field or method, the reflective lookup throws and the empty catch leaves the window
 * unchanged.
 */
package com.zalberia.common.utils;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtils {

    public static void setStatusBarDarkMode(Activity activity, boolean darkMode) {
        setMiuiStatusBarDarkMode(activity, darkMode);
        setMeizuStatusBarDarkMode(activity, darkMode);
    }

    /**
     * Reads the flag value from the hidden LayoutParams class named by the string. It then calls
     * setExtraFlags(value, mask) with the flag as the mask, so passing the flag sets the bit and
     * passing 0 clears it.
     */
    private static void setMiuiStatusBarDarkMode(Activity activity, boolean darkMode) {
        Class<? extends Window> clazz = activity.getWindow().getClass();
        try {
            int darkModeFlag;
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            extraFlagField.invoke(activity.getWindow(), darkMode ? darkModeFlag : 0, darkModeFlag);
        } catch (Exception e) {
        }
    }

    /**
     * Reads a hidden bit constant and a hidden int flags field on the window's own LayoutParams,
     * sets or clears the bit, and reapplies the params with setAttributes so the change takes
     * effect.
     */
    private static void setMeizuStatusBarDarkMode(Activity activity, boolean darkMode) {
        try {
            Window window = activity.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class
                    .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class
                    .getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // getInt(null) is used because the bit field is static; the flags value is read from
            // this window's params.
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            if (darkMode) {
                value |= bit;
            } else {
                value &= ~bit;
            }
            meizuFlags.setInt(lp, value);
            window.setAttributes(lp);
        } catch (Exception e) {
        }
    }

}
