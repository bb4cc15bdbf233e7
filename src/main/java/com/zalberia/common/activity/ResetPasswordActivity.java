/*
 * Final step of a login-password reset. It takes the phone, SMS code and session that start puts
 * in the intent and checks that the two password fields are non-empty and identical. It then posts
 * all four values to the reset endpoint. On success it shows the server's message, restarts the
 * app at the home activity named in AppConfig in a cleared task, and removes the stored user.
 */
package com.zalberia.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zalberia.AppConfig;
import com.zalberia.api.ApiPaths;
import com.zalberia.api.request.ResetPasswordRequest;
import com.zalberia.api.response.UserInfo;
import com.zalberia.common.R;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.net.ApiResponse;
import com.zalberia.common.net.RequestBuilder;
import com.zalberia.common.net.ResponseCallback;
import com.zalberia.common.net.model.ErrorInfo;

public class ResetPasswordActivity extends BaseActivity implements View.OnClickListener, ResponseCallback {

    private EditText newPasswordEdit;
    private EditText confirmPasswordEdit;

    /**
     * The SMS code is stored under the key "keyword" and the session under "session". submit reads
     * these same literal keys, so renaming one side breaks the other.
     */
    public static void start(Context context, String phone, String code, String session) {
        Intent intent = new Intent(context, ResetPasswordActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("session", session);
        intent.putExtra("keyword", code);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password_layout);
        setTitle(getString(R.string.reset_password));
        newPasswordEdit = (EditText) findViewById(R.id.activity_reset_password_new);
        confirmPasswordEdit = (EditText) findViewById(R.id.activity_reset_password_new_again);
        ((TextView) findViewById(R.id.activity_reset_password_reset)).setOnClickListener(this);
    }

    private void submit() {
        // The password is not trimmed. Leading or trailing spaces count as characters and must
        // appear identically in both fields.
        String newInput = newPasswordEdit.getText().toString();
        if (TextUtils.isEmpty(newInput)) {
            Toast.makeText(this, R.string.please_input_new_password, Toast.LENGTH_SHORT).show();
            return;
        }

        String againInput = confirmPasswordEdit.getText().toString();
        if (TextUtils.isEmpty(againInput)) {
            Toast.makeText(this, R.string.please_input_password_again, Toast.LENGTH_SHORT).show();
            return;
        }

        // String.equals is case-sensitive, so "abc1" against "Abc1" shows the mismatch toast and
        // no request is sent.
        if (!newInput.equals(againInput)) {
            Toast.makeText(this, R.string.new_password_and_again_not_same, Toast.LENGTH_SHORT).show();
            return;
        }

        ResetPasswordRequest request = new ResetPasswordRequest();
        // These values come straight from the launching intent. If the screen was opened without
        // start, getStringExtra returns null and the setters receive null.
        request.setPhone(getIntent().getStringExtra("phone"));
        request.setMessageCode(getIntent().getStringExtra("keyword"));
        request.setPassword(newInput);
        request.setSession(getIntent().getStringExtra("session"));
        // ApiResponse here must match the casts in onSuccess and doBack.
        RequestBuilder.with(this)
                .setRequest(request)
                .responseType(ApiResponse.class)
                .callback(this)
                .send(ApiPaths.RESET_PASSWORD);
    }

    @Override
    public void onClick(View v) {
        submit();
    }

    @Override
    public void onSuccess(Object result) {
        ApiResponse response = (ApiResponse) result;
        onResetSuccess(response);
    }

    @Override
    public boolean onError(ErrorInfo errorInfo, Object result) {
        return false;
    }

    @Override
    public void doBack(Object result) {
        ApiResponse response = (ApiResponse) result;
        onResetIgnored(response);
    }

    public void onResetSuccess(ApiResponse response) {
        // The toast text is whatever message the server put in the response.
        Toast.makeText(this, response.getMsg(), Toast.LENGTH_SHORT).show();
        try {
            // Start over in a fresh task and drop the stored user
            Intent intent = new Intent(this, Class.forName(AppConfig.homeActivityClass));
            // NEW_TASK combined with CLEAR_TASK discards every activity in the current task, this
            // one included, so back cannot return into the reset flow.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            // The stored user is cleared only after startActivity has returned without exception.
            getApp().setUserInfo((UserInfo) null);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Intentionally empty; a doBack result is accepted and ignored.
     */
    public void onResetIgnored(ApiResponse response) {

    }
}
