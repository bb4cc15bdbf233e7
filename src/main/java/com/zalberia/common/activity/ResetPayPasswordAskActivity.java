/*
 * Asks whether the user remembers the current payment password. "Yes" opens
 * ResetPayPasswordInputActivity in INPUT_REMEMBER mode. "No" opens ResetPayPasswordChooseActivity
 * in RESET_PAY_PASSWORD mode. Both routes pass on the "name" extra received through start.
 */
package com.zalberia.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zalberia.common.R;
import com.zalberia.common.base.BaseActivity;

public class ResetPayPasswordAskActivity extends BaseActivity implements View.OnClickListener {

    public static void start(Context context, String name) {
        Intent intent = new Intent(context, ResetPayPasswordAskActivity.class);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pay_password_ask);
        setTitle(getString(R.string.reset_pay_password));
        TextView yesButton = (TextView) findViewById(R.id.activity_reset_pay_password_yes);
        TextView noButton = (TextView) findViewById(R.id.activity_reset_pay_password_no);
        yesButton.setOnClickListener(this);
        noButton.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.activity_reset_pay_password_yes) {
            ResetPayPasswordInputActivity.start(this, ResetPayPasswordInputActivity.InputMode.INPUT_REMEMBER, getIntent().getStringExtra("name"));
        } else if (v.getId() == R.id.activity_reset_pay_password_no) {
            // The phone is null because the chooser reads "phone" only in its FIND_PASSWORD mode,
            // and this route always uses RESET_PAY_PASSWORD.
            ResetPayPasswordChooseActivity.start(this, ResetPayPasswordChooseActivity.PayPasswordChooseMode.RESET_PAY_PASSWORD, null, getIntent().getStringExtra("name"));
        }
    }
}
