package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

/**
 * Plain stand-in for the crash-reporting service's client (an outside service: the real one posts
 * to its server at start and replaces the uncaught-exception handler). Here it sends nothing and
 * installs no handler; starting it only logs the app id and channel it was given.
 */
public class CrashReport {

    private static final String TAG = "CrashReport";

    public static void initCrashReport(Context context, String appId, boolean isDebug, UserStrategy strategy) {
        Log.i(TAG, "crash reporting stand-in: app id " + appId + ", channel "
                + (strategy == null ? null : strategy.appChannel) + (isDebug ? ", debug" : ""));
    }

    /** What the app tells the service about itself at start. */
    public static class UserStrategy {
        private String appChannel;

        public UserStrategy(Context context) {
        }

        public void setAppChannel(String appChannel) {
            this.appChannel = appChannel;
        }
    }
}
