/*
 * Lets the user pick one of two ways to recover a password. Each choice opens an InputDialog, with
 * a different listener and hint text. Whatever happens after input is decided by the listener
 * given to that dialog.
 */
package com.zalberia.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zalberia.common.R;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.listener.PhoneNumberListener;
import com.zalberia.common.listener.PhoneOrPassportListener;
import com.zalberia.common.view.InputDialog;

public class FindPasswordAskActivity extends BaseActivity implements View.OnClickListener {
    private TextView canNotText;
    private TextView canText;

    public static void start(Context context) {
        context.startActivity(new Intent(context, FindPasswordAskActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_password_ask);
        setTitle(getString(R.string.find_password));
        canNotText = (TextView) findViewById(R.id.activity_find_password_can_not);
        canText = (TextView) findViewById(R.id.activity_find_password_can);
        canNotText.setOnClickListener(this);
        canText.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The "can not" view asks for a phone number through PhoneNumberListener. The "can" view
        // accepts a phone or passport through PhoneOrPassportListener. Taps on other views do
        // nothing.
        if (view.getId() == R.id.activity_find_password_can_not) {
            new InputDialog(this, new PhoneNumberListener(this), getString(R.string.phone_number)).show();
        } else if (view.getId() == R.id.activity_find_password_can) {
            new InputDialog(this, new PhoneOrPassportListener(this), getString(R.string.phone_or_passport)).show();
        }
    }
}
