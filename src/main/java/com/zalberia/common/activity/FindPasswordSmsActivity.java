/*
 * The SMS-code step of password recovery. The resend countdown starts as soon as the screen opens,
 * and tapping "send" asks the server for a new code through CountdownCallback, which is given the
 * same timer and send view. Submitting posts the phone and trimmed code to the SMS-verify
 * endpoint. On success, ResetPasswordActivity gets the phone and the submitted code. The timer is
 * cancelled in onDestroy so it stops updating the view once the screen is gone.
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

import com.zalberia.common.R;
import com.zalberia.api.request.SmsVerifyRequest;
import com.zalberia.api.request.UsageScenesRequest;
import com.zalberia.api.response.SmsSendResponse;
import com.zalberia.payment.callbacks.CountdownCallback;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.net.ApiResponse;
import com.zalberia.common.net.RequestBuilder;
import com.zalberia.common.net.ResponseCallback;
import com.zalberia.common.net.model.ErrorInfo;
import com.zalberia.common.utils.StringUtils;
import com.zalberia.common.utils.VerifyCodeTimer;
import com.zalberia.api.ApiPaths;

public class FindPasswordSmsActivity extends BaseActivity implements View.OnClickListener, ResponseCallback {
    private TextView phoneText;
    private EditText codeInput;
    private TextView sendText;
    private TextView submitText;
    /**
     * Kept in a field so goToResetPassword, which runs after the reply, forwards the code that was
     * actually submitted. A later submit overwrites it.
     */
    private String codeValue;
    private VerifyCodeTimer countDownTimer;

    public static void start(Context context, String phone, String keyword) {
        Intent intent = new Intent(context, FindPasswordSmsActivity.class);
        intent.putExtra("keyword", keyword);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_password_sms);
        setTitle(getString(R.string.find_password));
        phoneText = (TextView) findViewById(R.id.activity_find_password_sms_phone);
        codeInput = (EditText) findViewById(R.id.activity_find_password_sms_code);
        sendText = (TextView) findViewById(R.id.activity_find_password_sms_send);
        submitText = (TextView) findViewById(R.id.activity_find_password_sms_submit);
        submitText.setOnClickListener(this);
        sendText.setOnClickListener(this);
        phoneText.setText(StringUtils.maskPhoneNumber(getIntent().getStringExtra("phone")));
        // The timer is built with 60000 ms and 1000 ms and is bound to the send view and its idle
        // label. Starting it here treats a code as already sent when the screen opens.
        countDownTimer = new VerifyCodeTimer(60000, 1000, sendText, getString(R.string.get_proving_code));
        countDownTimer.start();
    }

    private void submitCode() {
        codeValue = codeInput.getText().toString().trim();
        if (TextUtils.isEmpty(codeValue)) {
            Toast.makeText(this, R.string.please_input_proving_code, Toast.LENGTH_SHORT).show();
        } else {
            SmsVerifyRequest request = new SmsVerifyRequest();
            // Verification uses the phone extra, while requestSms sends the separate keyword extra
            // as the account.
            request.setPhone(getIntent().getStringExtra("phone"));
            request.setMessageCode(codeValue);
            RequestBuilder.with(this)
                    .setRequest(request)
                    .responseType(ApiResponse.class)
                    .callback(this)
                    .send(ApiPaths.SMS_VERIFY);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.activity_find_password_sms_submit) {
            submitCode();
        } else if (view.getId() == R.id.activity_find_password_sms_send) {
            requestSms();
        }
    }

    @Override
    public void doBack(Object data) {
        onDataLoaded((ApiResponse) data);
    }

    @Override
    public boolean onError(ErrorInfo error, Object response) {
        return false;
    }

    private void requestSms() {
        UsageScenesRequest request = new UsageScenesRequest();
        request.setAccount(getIntent().getStringExtra("keyword"));
        request.setUsingScenes(2);
        // Loading display is turned off for the resend, and the reply goes to CountdownCallback
        // rather than to this activity's onSuccess.
        RequestBuilder.with(this).setRequest(request)
                .responseType(SmsSendResponse.class).callback(new CountdownCallback(countDownTimer, sendText, this)).setShowLoading(false).send(ApiPaths.SMS_SEND);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers onDestroy running before onCreate assigned the timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public void goToResetPassword(ApiResponse response) {
        ResetPasswordActivity.start(this, getIntent().getStringExtra("phone"), codeValue, null);
    }

    public void onDataLoaded(ApiResponse response) {

    }

    @Override
    public void onSuccess(Object data) {
        goToResetPassword((ApiResponse) data);
    }
}
