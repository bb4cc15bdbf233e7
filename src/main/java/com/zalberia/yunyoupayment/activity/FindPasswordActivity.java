/*
 * Runs password recovery in two steps: request an SMS code for a phone number, then confirm that
 * code with the server. The code request reports to CountDownCallback, which is given the get-code
 * button, while the confirm request reports to this activity. When the code is confirmed, it opens
 * ResetPasswordActivity with the phone and code and closes itself. A third button opens the
 * service screen.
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

import com.zalberia.common.activity.ResetPasswordActivity;
import com.zalberia.common.activity.ServiceActivity;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.volley.BaseResponse;
import com.zalberia.common.volley.FastJsonRequest;
import com.zalberia.common.volley.RequestBuilder;
import com.zalberia.common.volley.ResponseListener2;
import com.zalberia.http.request.ConfirmMessageCodeRequest;
import com.zalberia.http.request.GetMessageCodeRequest;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.callback.CountDownCallback;

/**
 * 找回密码
 */
public class FindPasswordActivity extends BaseActivity implements View.OnClickListener, ResponseListener2 {
    private EditText phoneEdit, codeEdit;
    private TextView getCodeButton;

    @Override
    public final void onSuccess(Object obj) {
        // Phone and code are read from the fields when the reply arrives, not when the request was
        // sent, so edits made in between are what gets passed on. The last argument is null.
        ResetPasswordActivity.start(this, phoneEdit.getText().toString(), codeEdit.getText().toString(), null);
        finish();
    }

    @Override
    public final void onRequestFailed(Object obj) {

    }

    /**
     * 跳转到找回密码页面
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, FindPasswordActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_password_layout);

        setTitle(getString(R.string.find_password_back));
        phoneEdit = (EditText) findViewById(R.id.activity_find_password_number);
        codeEdit = (EditText) findViewById(R.id.activity_find_password_safe_code);
        getCodeButton = (TextView) findViewById(R.id.activity_find_password_get_safe);
        TextView people = (TextView) findViewById(R.id.activity_find_layout_people);
        TextView ok = (TextView) findViewById(R.id.activity_find_password_ok);

        ok.setOnClickListener(this);
        people.setOnClickListener(this);
        getCodeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_find_password_get_safe:
                // Only a non-blank phone is required here; the untrimmed text is sent.
                if (TextUtils.isEmpty(phoneEdit.getText().toString().trim())) { // 获取验证码
                    Toast.makeText(this, getString(R.string.input_phone_number), Toast.LENGTH_SHORT).show();
                } else {
                    GetMessageCodeRequest request = new GetMessageCodeRequest();
                    request.setPhone(phoneEdit.getText().toString());
                    // Both this request and the confirmation below use type 1.
                    request.setType(1);
                    RequestBuilder builder = RequestBuilder.with(this);
                    builder.request = request;
                    // Replies to this request go to CountDownCallback together with the button, so
                    // this activity's onSuccess runs only for the confirmation.
                    builder.listener = new CountDownCallback(this, getCodeButton);
                    builder.responseClass = BaseResponse.class;
                    builder.send("https://api.service.example/v1/rest/account/getMessageCodeFour", FastJsonRequest.class);

                }
                break;
            case R.id.activity_find_password_ok:
                // Both fields must be non-blank after trimming before the confirmation is sent.
                if (TextUtils.isEmpty(phoneEdit.getText().toString().trim()) || TextUtils.isEmpty(codeEdit.getText().toString().trim())) {
                    Toast.makeText(this, getString(R.string.please_input_something), Toast.LENGTH_SHORT).show();
                } else {
                    ConfirmMessageCodeRequest codeRequest = new ConfirmMessageCodeRequest();
                    codeRequest.setPhone(phoneEdit.getText().toString());
                    codeRequest.setType(1);
                    codeRequest.setMessageCode(codeEdit.getText().toString());
                    RequestBuilder builder = RequestBuilder.with(this);
                    builder.request = codeRequest;
                    builder.listener = this;
                    builder.responseClass = BaseResponse.class;
                    builder.send("https://api.service.example/v1/rest/account/confirmMessageCode", FastJsonRequest.class);
                }
                break;
            case R.id.activity_find_layout_people:
                // Opens the service screen with this app's service type.
                ServiceActivity.start(this, ServiceActivity.ServiceType.YUNYOUPAYMENT);
                break;
            default:
                break;
        }
    }

    @Override
    public final boolean onError(int code, Object response) {
        return false;
    }
}
