/*
 * Verifies a phone number with an SMS code before moving on to the pay-password setup screen.
 * onCreate picks the title from the stored user info: 0 from getIsPaymentPassword means no payment
 * password is set yet. The get-code button sends a code request and passes its response to a
 * CountDownCallback bound to that button. The confirm button sends the phone, the same type value
 * and the entered code, with this activity as listener. Only a confirmed code reaches onSuccess,
 * which opens SettingPayPasswordActivity and closes this screen. The error and failure callbacks
 * do nothing here.
 */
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
import com.zalberia.common.base.BaseApplication;
import com.zalberia.common.volley.BaseResponse;
import com.zalberia.common.volley.FastJsonRequest;
import com.zalberia.common.volley.RequestBuilder;
import com.zalberia.common.volley.ResponseListener2;
import com.zalberia.http.request.ConfirmMessageCodeRequest;
import com.zalberia.http.request.GetMessageCodeRequest;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.callback.CountDownCallback;

public class PayPasswordActivity extends BaseActivity implements View.OnClickListener, ResponseListener2 {

    /**
     * No extras are passed; the screen reads the title state from the application's user info.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PayPasswordActivity.class);
        context.startActivity(intent);
    }

    private EditText phoneInput;
    private EditText safeCodeInput;
    private TextView safeCodeButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_password_layout);
        // A value of 0 selects the set-up title; any other value selects the change title.
        if (((BaseApplication) getApplication()).getUserInfo().getIsPaymentPassword() == 0) {
            setTitle(getString(R.string.setting_pay_password));
        } else {
            setTitle(getString(R.string.change_password_pay));
        }
        phoneInput = (EditText) findViewById(R.id.activity_pay_password_number);
        safeCodeInput = (EditText) findViewById(R.id.activity_pay_password_safe_code);
        safeCodeButton = (TextView) findViewById(R.id.activity_pay_password_get_safe);
        ((TextView) findViewById(R.id.activity_pay_password_ok)).setOnClickListener(this);
        safeCodeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_pay_password_get_safe: {
                // A blank or whitespace-only number shows a toast, and break leaves the switch
                // before any request is built.
                if (TextUtils.isEmpty(phoneInput.getText().toString().trim())) {
                    Toast.makeText(this, getString(R.string.please_input_number), Toast.LENGTH_SHORT).show();
                    break;
                }
                GetMessageCodeRequest getMessageCodeRequest = new GetMessageCodeRequest();
                getMessageCodeRequest.setPhone(phoneInput.getText().toString());
                // Type 2 is also set on the confirm request, so the code is requested and checked
                // under the same type.
                getMessageCodeRequest.setType(2);
                RequestBuilder builder = RequestBuilder.with(this);
                builder.request = getMessageCodeRequest;
                // The countdown callback, not this activity, receives this response, so onSuccess
                // below runs only for the confirm request.
                builder.listener = new CountDownCallback(this, safeCodeButton);
                builder.responseClass = BaseResponse.class;
                builder.send("https://api.example/v1/rest/account/getMessageCodeFour", FastJsonRequest.class);
                break;
            }
            case R.id.activity_pay_password_ok: {
                // Phone is checked before the code, so one tap shows at most one toast.
                if (TextUtils.isEmpty(phoneInput.getText().toString().trim())) {
                    Toast.makeText(this, getString(R.string.please_input_number), Toast.LENGTH_SHORT).show();
                    break;
                }
                if (TextUtils.isEmpty(safeCodeInput.getText().toString().trim())) {
                    Toast.makeText(this, getString(R.string.input_safe_code), Toast.LENGTH_SHORT).show();
                    break;
                }

                ConfirmMessageCodeRequest confirmMessageCodeRequest = new ConfirmMessageCodeRequest();
                confirmMessageCodeRequest.setPhone(phoneInput.getText().toString());
                confirmMessageCodeRequest.setType(2);
                confirmMessageCodeRequest.setMessageCode(safeCodeInput.getText().toString());

                RequestBuilder builder = RequestBuilder.with(this);
                builder.request = confirmMessageCodeRequest;
                builder.listener = this;
                builder.responseClass = BaseResponse.class;
                builder.send("https://api.example/v1/rest/account/confirmMessageCode", FastJsonRequest.class);
                break;
            }
        }
    }

    @Override
    public final boolean onError(int code, Object response) {
        return false;
    }

    @Override
    public final void onSuccess(Object response) {
        // This is reached only after the code is confirmed; finishing removes this screen, so
        // going back from the next step skips it.
        SettingPayPasswordActivity.launchForResult(this);
        finish();
    }

    @Override
    public final void onRequestFailed(Object response) {
    }
}
