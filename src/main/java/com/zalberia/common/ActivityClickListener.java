package com.zalberia.common;

import android.content.Intent;
import android.view.View;

import com.zalberia.AppConfig;
import com.zalberia.common.base.BaseActivity;

/**
 * Guards a click that needs a logged-in user: with a session the click goes on to the given
 * listener, without one the login screen opens instead.
 */
public class ActivityClickListener implements View.OnClickListener {

    private View.OnClickListener listener;

    private BaseActivity activity;

    public ActivityClickListener(View.OnClickListener listener, BaseActivity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.getApp().hasUserInfo()) {
            listener.onClick(v);
            return;
        }
        try {
            activity.startActivity(new Intent(activity, Class.forName(AppConfig.loginActivityClass)));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }
}
