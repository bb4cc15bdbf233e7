package com.zalberia.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zalberia.api.ApiPaths;
import com.zalberia.api.request.PayPasswordRequest;
import com.zalberia.common.R;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.net.ApiResponse;
import com.zalberia.common.net.RequestBuilder;
import com.zalberia.common.utils.IntentExtras;
import com.zalberia.payment.callbacks.StartActivityCallback;

/**
 * Enters a payment password of six digits. INPUT_REMEMBER takes the current one and moves on to
 * NEW_PASSWORD with it; NEW_PASSWORD takes the new one twice and sets it, proven by the current
 * password or by the session of the ID or SMS check (neither when no password is set yet). Then
 * the screen named by "name" (a class name) comes back to the top.
 */
public class ResetPayPasswordInputActivity extends BaseActivity implements View.OnClickListener {

    public enum InputMode {
        INPUT_REMEMBER, NEW_PASSWORD
    }

    private InputMode mode;
    private TextView hintText;
    private EditText passwordEdit;

    /**
     * The new password as first entered; null while it is asked for the first time.
     */
    private String firstPassword;

    public static void start(Context context, InputMode mode, String name) {
        start(context, mode, null, null, name);
    }

    /**
     * password is the current payment password, session the proof of the ID or SMS check; at most
     * one of them is set.
     */
    public static void start(Context context, InputMode mode, String password, String session, String name) {
        Intent intent = new Intent(context, ResetPayPasswordInputActivity.class);
        intent.putExtra(IntentExtras.EXTRA_MODE, mode);
        intent.putExtra("password", password);
        intent.putExtra("session", session);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pay_password_input);
        hintText = (TextView) findViewById(R.id.activity_reset_pay_password_input_hint);
        passwordEdit = (EditText) findViewById(R.id.activity_reset_pay_password_input_password);
        findViewById(R.id.activity_reset_pay_password_input_next).setOnClickListener(this);
        mode = (InputMode) getIntent().getSerializableExtra(IntentExtras.EXTRA_MODE);
        if (mode == InputMode.NEW_PASSWORD && getIntent().getStringExtra("password") == null
                && getIntent().getStringExtra("session") == null) {
            setTitle(getString(R.string.set_payment_password));
        } else {
            setTitle(getString(R.string.reset_pay_password));
        }
        hintText.setText(mode == InputMode.INPUT_REMEMBER ? R.string.please_input_password : R.string.please_set_six_password);
    }

    @Override
    public void onClick(View v) {
        String password = passwordEdit.getText().toString();
        if (password.length() != 6) {
            Toast.makeText(this, R.string.please_input_six_pay_password, Toast.LENGTH_SHORT).show();
        } else if (mode == InputMode.INPUT_REMEMBER) {
            start(this, InputMode.NEW_PASSWORD, password, null, getIntent().getStringExtra("name"));
        } else if (firstPassword == null) {
            firstPassword = password;
            passwordEdit.setText("");
            hintText.setText(R.string.input_pay_password_again);
        } else if (!firstPassword.equals(password)) {
            // Both entries are asked for again.
            Toast.makeText(this, R.string.not_same, Toast.LENGTH_SHORT).show();
            firstPassword = null;
            passwordEdit.setText("");
            hintText.setText(R.string.please_set_six_password);
        } else {
            PayPasswordRequest request = new PayPasswordRequest();
            request.setPassword(getIntent().getStringExtra("password"));
            request.setSession(getIntent().getStringExtra("session"));
            request.setPayPassword(password);
            RequestBuilder.with(this)
                    .setRequest(request)
                    .responseType(ApiResponse.class)
                    .callback(new StartActivityCallback(this, getIntent().getStringExtra("name")))
                    .send(ApiPaths.SET_PAY_PASSWORD);
        }
    }
}
