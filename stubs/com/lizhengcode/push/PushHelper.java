package com.lizhengcode.push;

import android.app.Application;

/**
 * Plain stand-in for the push helper library com.lizhengcode.push (no registry serves it, and its
 * push service can't be had here): the start hook that registers the app with
 * {@link PushManager}.
 */
public class PushHelper {

    public static void init(Application application) {
        PushManager.getInstance().register(application);
    }
}
