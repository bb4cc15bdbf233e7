/*
 * On click, clears the stored user, group and certification through the application and opens the
 * login screen named by AppConfig.loginActivityClass. When appType is 1, the intent clears the
 * task and starts the login screen in a new one. If the class name cannot be loaded, the data
 * stays cleared and no screen opens.
 */
package com.zalberia.common.base;

import android.content.Intent;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zalberia.AppConfig;

public class RelogClickListener implements View.OnClickListener, MaterialDialog.SingleButtonCallback {

    private BaseActivity activity;

    public RelogClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {

    }

    @Override
    public void onClick(View v) {
        activity.getApp().setUserInfo(null);
        activity.getApp().setGroupInfo(null);
        activity.getApp().setQualification(null);
        try {
            Intent intent = new Intent(activity, Class.forName(AppConfig.loginActivityClass));
            if (AppConfig.appType == 1) {
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            activity.startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }
}
