/*
 * Settings screen that sends taps on its rows to the password, logout, about and version-check
 * flows. onCreate registers the activity itself as click listener for each row, so onClick picks
 * the action purely from the tapped view's id. The payment-password row's label is refreshed in
 * onResume from the application's cached user info. onClick reads the same flag to choose between
 * the reset flow and the first-time set flow. Logout clears that cached user info locally and
 * sends the server request without waiting for its reply.
 */
package com.zalberia.yunyoupayment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zalberia.AppConfig;
import com.zalberia.api.ApiPaths;
import com.zalberia.payment.callbacks.UpdateCheckCallback;
import com.zalberia.api.request.AppVersionRequest;
import com.zalberia.api.request.BankCardListRequest;
import com.zalberia.api.response.UserInfo;
import com.zalberia.api.response.VersionInfo;
import com.zalberia.common.activity.FindPasswordAskActivity;
import com.zalberia.common.activity.ResetPayPasswordAskActivity;
import com.zalberia.common.activity.ResetPayPasswordInputActivity;
import com.zalberia.common.activity.ShowLogActivity;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.base.BaseApplication;
import com.zalberia.common.net.ApiResponse;
import com.zalberia.common.net.RequestBuilder;
import com.zalberia.common.utils.AppUpdateHelper;
import com.zalberia.common.view.UpdateDialog;
import com.zalberia.yunyoupayment.R;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Plain launcher; takes any Context and adds no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    /**
     * Kept as a field because onResume rewrites its text each time the screen returns to the
     * foreground.
     */
    private TextView paymentPasswordTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        setTitle(getString(R.string.setting));

        paymentPasswordTextView = (TextView) findViewById(R.id.activity_setting_setPaymentPassword_textView);
        paymentPasswordTextView.setOnClickListener(this);
        findViewById(R.id.activity_setting_resetLoginPassword_textView).setOnClickListener(this);
        findViewById(R.id.activity_setting_about_textView).setOnClickListener(this);
        findViewById(R.id.activity_setting_cancellation_textView).setOnClickListener(this);

        TextView versionUpdate = (TextView) findViewById(R.id.activity_setting_versionUpdate_textView);
        versionUpdate.setOnClickListener(this);
        final AppUpdateHelper updateHelper = new AppUpdateHelper();
        // The helper receives the version row plus this activity twice, once as context and once
        // as click listener; what it does with them is decided inside AppUpdateHelper.
        updateHelper.bindUpdateView(this, versionUpdate, this);

        // Debug-only shortcut to the log viewer. Returning false leaves the long press unconsumed,
        // so Android still delivers the normal click on release and the about screen opens as
        // well.
        findViewById(R.id.activity_setting_about_textView).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (AppConfig.debug) {
                    ShowLogActivity.start(SettingActivity.this);
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_setting_setPaymentPassword_textView:
                // A flag value of 1 means a payment password already exists, so the user goes
                // through the ask-then-reset flow; any other value opens the input screen in
                // NEW_PASSWORD mode. This branch expects user info to be present, since it calls
                // getUserInfo() without a hasUserInfo() check.
                if (getApp().getUserInfo().getIsPaymentPassword() == 1) {
                    ResetPayPasswordAskActivity.start(this, getContextName(this));
                } else {
                    ResetPayPasswordInputActivity.start(this, ResetPayPasswordInputActivity.InputMode.NEW_PASSWORD, getContextName(this));
                }
                break;
            case R.id.activity_setting_resetLoginPassword_textView:
                FindPasswordAskActivity.start(SettingActivity.this);
                break;
            case R.id.activity_setting_cancellation_textView:
                // Confirmation dialog for logout; the listener passed in does the actual logout
                // when the dialog invokes it.
                UpdateDialog dialog = new UpdateDialog(this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // No callback, no loading indicator and no caching. The local logout below
                        // therefore runs immediately whatever the server answers, and a failed
                        // request still leaves the user logged out locally.
                        RequestBuilder.with(SettingActivity.this)
                                .responseType(ApiResponse.class)
                                .setRequest(new BankCardListRequest())
                                .setShowLoading(false)
                                .cacheable(false)
                                .send(ApiPaths.LOGOUT);
                        // The cached user is cleared before navigating, so the home screen is
                        // opened for login with no user info in the application.
                        getApp().setUserInfo((UserInfo) null);
                        HomeActivity.startForLogin(SettingActivity.this);
                    }
                }, getString(R.string.prompt), getString(R.string.confirm_cancellation_),
                        getString(R.string.cancel), getString(R.string.confirm));
                dialog.show();
                break;
            case R.id.activity_setting_about_textView:
                AboutActivity.start(SettingActivity.this);
                break;
            case R.id.activity_setting_versionUpdate_textView:
                // The application's cached version info decides whether a network check is needed.
                // Example: cached versionCode 12 against installed 10 shows the update dialog
                // straight away. Cached 10 against installed 10 falls through to a fresh server
                // check.
                VersionInfo localVersionInfo = getApp().getUpdateVersion();
                if (localVersionInfo.getVersionCode() > BaseApplication.getVersionCode(this)) {
                    AppUpdateHelper appUpdateHelper = new AppUpdateHelper();
                    appUpdateHelper.showUpdateDialog(localVersionInfo, SettingActivity.this);
                } else {
                    AppVersionRequest request = new AppVersionRequest();
                    // The request's own reported app version is copied into its versionCode field
                    // before sending.
                    request.setVersionCode(request.getAppVersion());
                    // Unlike the logout call, this shows a loading indicator and hands the result
                    // to UpdateCheckCallback, constructed with true.
                    RequestBuilder.with(this).setRequest(request)
                            .callback(new UpdateCheckCallback(this, true))
                            .responseType(VersionInfo.class)
                            .setShowLoading(true)
                            .cacheable(false)
                            .send(ApiPaths.CHECK_VERSION);
                }
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recomputed on each resume so the label follows changes made in the password screens
        // opened from here. With no user info it falls back to the "set" wording.
        if (getApp().hasUserInfo()) {
            if (getApp().getUserInfo().getIsPaymentPassword() == 1) {
                paymentPasswordTextView.setText(R.string.reset_pay_password);
            } else {
                paymentPasswordTextView.setText(R.string.set_payment_password);
            }
        } else {
            paymentPasswordTextView.setText(R.string.set_payment_password);
        }

    }
}
