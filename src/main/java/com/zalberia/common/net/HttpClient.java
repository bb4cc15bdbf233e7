package com.zalberia.common.net;

import com.zalberia.AppConfig;

/**
 * Root of the request bodies: every body carries the app's role, system and version.
 */
public class HttpClient {
    /** The system type of this build. */
    private static final int APP_ANDROID = 1;

    private static int appVersion;

    /**
     * @param versionCode the installed version, -1 when unknown
     */
    public static void init(int versionCode) {
        appVersion = versionCode;
    }

    public int getRole() {
        return AppConfig.appType;
    }

    public int getApp() {
        return APP_ANDROID;
    }

    public int getAppVersion() {
        return appVersion;
    }
}
