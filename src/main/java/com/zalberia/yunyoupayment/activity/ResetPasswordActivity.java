package com.zalberia.yunyoupayment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.util.PasswordEncoder;
import com.zalberia.common.volley.BaseResponse;
import com.zalberia.common.volley.FastJsonRequest;
import com.zalberia.common.volley.RequestBuilder;
import com.zalberia.common.volley.ResponseListener2;
import com.zalberia.http.request.ResetPasswordRequest;
import com.zalberia.yunyoupayment.R;

/**
 * Sets a new password for the phone passed to start(). The screen finishes on success.
 */
public class ResetPasswordActivity extends BaseActivity implements View.OnClickListener, ResponseListener2 {

    /**
     * The number is stored under "phone" and read back in onClick. A null number is sent as a null
     * phone.
     */
    public static void start(Context context, String number) {
        Intent intent = new Intent(context, ResetPasswordActivity.class);
        intent.putExtra("phone", number);
        context.startActivity(intent);
    }

    private EditText newPasswordInput;
    private EditText newPasswordAgainInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password_layout);
        setTitleText(getString(R.string.reset_password));
        newPasswordInput = (EditText) findViewById(R.id.activity_reset_password_new);
        newPasswordAgainInput = (EditText) findViewById(R.id.activity_reset_password_new_again);
        ((TextView) findViewById(R.id.activity_reset_password_commit)).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both fields are checked for emptiness after trimming. The equality test and the encoded
        // value use the untrimmed text, so "abc " and "abc" count as different.
        if (TextUtils.isEmpty(newPasswordInput.getText().toString().trim())) {
            Toast.makeText(this, getString(R.string.input_error), Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(newPasswordAgainInput.getText().toString().trim())) {
            Toast.makeText(this, getString(R.string.input_error), Toast.LENGTH_SHORT).show();
        } else if (!newPasswordAgainInput.getText().toString().equals(newPasswordInput.getText().toString())) {
            Toast.makeText(this, getString(R.string.not_equal), Toast.LENGTH_SHORT).show();
        } else {
            ResetPasswordRequest resetPasswordRequest = new ResetPasswordRequest();
            resetPasswordRequest.setPhone(getIntent().getStringExtra("phone"));
            // Role 1 is sent with every reset from this screen.
            resetPasswordRequest.setRole(1);
            // The password is encoded on the device before sending. Either field would do, since
            // they were just found equal.
            resetPasswordRequest.setPassword(PasswordEncoder.encode(newPasswordAgainInput.getText().toString()));

            RequestBuilder builder = RequestBuilder.create(this);
            builder.request = resetPasswordRequest;
            builder.listener = this;
            builder.clazz = BaseResponse.class;
            builder.execute("https://api.example/v1/rest/account/resetPassword", FastJsonRequest.class);
        }
    }

    @Override
    public final boolean onError(int code, Object response) {
        return false;
    }

    @Override
    public final void onSuccess(Object request) {
        // Only success closes the screen. onRequestFailed does nothing, so on failure the screen
        // stays open with the input kept.
        Toast.makeText(this, R.string.reset_success, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public final void onRequestFailed(Object response) {

    }
}
