package com.zalberia.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zalberia.common.AppResources;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.listener.PhoneNumberListener;
import com.zalberia.common.listener.PhoneOrPassportListener;
import com.zalberia.common.view.InputDialog;

/**
 * Start of password recovery. The two choices open the same InputDialog with a different listener
 * and prompt: phone number, or phone or passport.
 */
public class FindPasswordAskActivity extends BaseActivity implements View.OnClickListener {
    private TextView canNotText;
    private TextView canText;

    public static void start(Context context) {
        context.startActivity(new Intent(context, FindPasswordAskActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.activity_find_password_ask);
        setHeaderTitle(getString(AppResources.StringRes.find_password));
        canNotText = (TextView) findViewById(AppResources.IdRes.activity_find_password_can_not);
        canText = (TextView) findViewById(AppResources.IdRes.activity_find_password_can);
        canNotText.setOnClickListener(this);
        canText.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Views other than these two are ignored.
        if (view.getId() == AppResources.IdRes.activity_find_password_can_not) {
            new InputDialog(this, new PhoneNumberListener(this), getString(AppResources.StringRes.phone_number)).show();
        } else if (view.getId() == AppResources.IdRes.activity_find_password_can) {
            new InputDialog(this, new PhoneOrPassportListener(this), getString(AppResources.StringRes.phone_or_passport)).show();
        }
    }
}
