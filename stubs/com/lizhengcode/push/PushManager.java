package com.lizhengcode.push;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.security.SecureRandom;
import java.util.Locale;

import cn.jpush.android.api.JPushInterface;

/**
 * Plain stand-in for the push manager of the library com.lizhengcode.push (no registry serves it,
 * and its push service can't be had here). Registering gives the installation a registration id,
 * made once and kept in preferences as a real service's would be; a message pushed to the app is
 * handed to {@link #deliverMessage(String)} (by a test or the start command) and reaches the app
 * as the push service's broadcast.
 */
public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private static final String PREFERENCES = "push";
    private static final String KEY_REGISTRATION_ID = "registrationId";

    private Context context;
    private String registrationId;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    void register(Context context) {
        this.context = context.getApplicationContext();
        SharedPreferences preferences = this.context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        registrationId = preferences.getString(KEY_REGISTRATION_ID, null);
        if (registrationId == null) {
            registrationId = String.format(Locale.US, "%016x", new SecureRandom().nextLong());
            preferences.edit().putString(KEY_REGISTRATION_ID, registrationId).apply();
        }
    }

    /** The id of this installation at the push service; empty before {@link PushHelper#init}. */
    public String getRegistrationId() {
        return registrationId == null ? "" : registrationId;
    }

    /**
     * Sends the message to the app as the push service does: a broadcast with action
     * {@link JPushInterface#ACTION_MESSAGE_RECEIVED}, the app's package name as category and the
     * text under {@link JPushInterface#EXTRA_MESSAGE}.
     */
    public void deliverMessage(String message) {
        if (context == null) {
            throw new IllegalStateException("PushHelper.init has not been called");
        }
        Intent intent = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED);
        intent.addCategory(context.getPackageName());
        intent.putExtra(JPushInterface.EXTRA_MESSAGE, message);
        context.sendBroadcast(intent);
    }
}
