/*
 * Runs the SMS branch of resetting the payment password in two steps on one screen. The send
 * button posts the chosen card's id to PAY_PASSWORD_SMS_SEND through a CountdownCallback subclass
 * that also shows the masked phone; the submit button posts the card id and typed code to
 * PAY_PASSWORD_SMS_VERIFY with this activity as callback. onSuccess then opens
 * ResetPayPasswordInputActivity in NEW_PASSWORD mode with the returned session and no current
 * password, passing on the "name" extra. Both requests read the card id from the starting intent,
 * so the screen must be launched through start.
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

import com.zalberia.api.ApiPaths;
import com.zalberia.api.request.CardIdRequest;
import com.zalberia.api.request.CardSmsVerifyRequest;
import com.zalberia.api.response.ResetPayPasswordIdResponse;
import com.zalberia.api.response.SmsSendResponse;
import com.zalberia.common.R;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.net.ApiResponse;
import com.zalberia.common.net.RequestBuilder;
import com.zalberia.common.net.ResponseCallback;
import com.zalberia.common.net.model.ErrorInfo;
import com.zalberia.common.utils.StringUtils;
import com.zalberia.payment.callbacks.CountdownCallback;

/**
 * Proves the user by an SMS code sent to the phone of the chosen card, then moves on to setting a
 * new payment password with the session the server gives for the code.
 */
public class ResetPayPasswordSmsActivity extends BaseActivity implements View.OnClickListener, ResponseCallback<ResetPayPasswordIdResponse> {

    private TextView phoneText;
    private EditText codeInput;
    private TextView sendText;

    /**
     * cardId is the card chosen in the bank list; name is passed on to the password input.
     */
    public static void start(Context context, String cardId, String name) {
        // The card id and the target screen's name travel as the "id" and "name" extras; both
        // requests and the hand-off in onSuccess read them back from getIntent().
        Intent intent = new Intent(context, ResetPayPasswordSmsActivity.class);
        intent.putExtra("id", cardId);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the layout of the SMS password-finding screen, so the view ids below belong to
        // that layout.
        setContentView(R.layout.activity_find_password_sms);
        setTitle(getString(R.string.reset_pay_password));
        phoneText = (TextView) findViewById(R.id.activity_find_password_sms_phone);
        codeInput = (EditText) findViewById(R.id.activity_find_password_sms_code);
        sendText = (TextView) findViewById(R.id.activity_find_password_sms_send);
        sendText.setOnClickListener(this);
        findViewById(R.id.activity_find_password_sms_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the send and submit views get this listener, so any click that is not send is taken
        // as submit.
        if (v.getId() == R.id.activity_find_password_sms_send) {
            CardIdRequest request = new CardIdRequest();
            request.setCardId(getIntent().getStringExtra("id"));
            // The reply names the phone the code went to; the countdown keeps the send button
            // disabled for 60 s.
            RequestBuilder.with(this)
                    .setRequest(request)
                    .responseType(SmsSendResponse.class)
                    .callback(new CountdownCallback(null, sendText, this) {
                        @Override
                        public void startCountdown(ApiResponse response) {
                            super.startCountdown(response);
                            phoneText.setText(StringUtils.maskPhoneNumber(((SmsSendResponse) response).getPhone()));
                        }
                    })
                    .send(ApiPaths.PAY_PASSWORD_SMS_SEND);
        } else {
            // Trimmed so a code of only spaces counts as empty and is stopped here without a
            // request.
            String code = codeInput.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                Toast.makeText(this, R.string.please_input_proving_code, Toast.LENGTH_SHORT).show();
                return;
            }
            CardSmsVerifyRequest request = new CardSmsVerifyRequest();
            request.setCardId(getIntent().getStringExtra("id"));
            request.setMessageCode(code);
            RequestBuilder.with(this)
                    .setRequest(request)
                    .responseType(ResetPayPasswordIdResponse.class)
                    .callback(this)
                    .send(ApiPaths.PAY_PASSWORD_SMS_VERIFY);
        }
    }

    @Override
    public void doBack(ResetPayPasswordIdResponse response) {
    }

    @Override
    public void onSuccess(ResetPayPasswordIdResponse response) {
        // Password is null and session is set, so the input screen titles itself as a reset and
        // sends the session as proof; the user still enters the new password twice there.
        ResetPayPasswordInputActivity.start(this, ResetPayPasswordInputActivity.InputMode.NEW_PASSWORD, null,
                response.getSession(), getIntent().getStringExtra("name"));
    }

    @Override
    public boolean onError(ErrorInfo error, Object response) {
        return false;
    }
}
