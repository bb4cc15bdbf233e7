package com.zalberia.common.utils;

import android.os.StrictMode;

import com.zalberia.common.base.BaseApplication;

/**
 * Debug-build checks: StrictMode logs disk and network work on the main thread and leaked
 * resources.
 */
public class DevTools {

    public static void install(BaseApplication application) {
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog().build());
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectAll().penaltyLog().build());
    }
}
