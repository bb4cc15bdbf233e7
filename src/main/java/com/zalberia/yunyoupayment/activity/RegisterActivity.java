/*
 * Final registration step. It shows the group and tourist passed in by the caller, then collects a
 * phone number, the password twice and agreement consent, and sends a registration request. The
 * passport number and name come from the starting intent's extras, not from any field on this
 * screen. A successful reply shows the server message and opens login with the entered phone and
 * password filled in.
 */
package com.zalberia.yunyoupayment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zalberia.api.ApiPaths;
import com.zalberia.api.request.SmsVerifyRequest;
import com.zalberia.api.response.GroupInfo;
import com.zalberia.common.activity.WebViewActivity;
import com.zalberia.common.annotation.TrackPage;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.net.ApiResponse;
import com.zalberia.common.net.RequestBuilder;
import com.zalberia.common.net.ResponseCallback;
import com.zalberia.common.net.model.ErrorInfo;
import com.zalberia.common.utils.DateUtils;
import com.zalberia.yunyoupayment.R;

@TrackPage(pageName = "5.1")
public class RegisterActivity extends BaseActivity implements View.OnClickListener, ResponseCallback<ApiResponse> {

    private EditText phoneEdit;
    private EditText passwordEdit;
    private EditText passwordAgainEdit;
    private CheckBox agreeCheck;

    /**
     * The group travels as a serializable extra under "bean", and the name and passport number
     * under "name" and "no". onCreate and submit read them back.
     */
    public static void start(Context context, GroupInfo g, String name, String passportNo) {
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra("bean", g);
        intent.putExtra("name", name);
        intent.putExtra("no", passportNo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_register_layut);

        phoneEdit = (EditText) findViewById(R.id.activity_register_phone);
        passwordEdit = (EditText) findViewById(R.id.activity_register_password);
        passwordAgainEdit = (EditText) findViewById(R.id.activity_register_password_again);
        agreeCheck = (CheckBox) findViewById(R.id.activity_register_agreement);

        findViewById(R.id.activity_register_button).setOnClickListener(this);
        findViewById(R.id.activity_register_agreement_text).setOnClickListener(this);

        setTitle(getString(R.string.register));

        // The group extra is required, because it is used at once for the group name and start
        // time. The phone field is filled in only when the group has a phone.
        GroupInfo info = (GroupInfo) getIntent().getSerializableExtra("bean");

        ((TextView) findViewById(R.id.activity_register_group_name)).setText(info.getGroupName());
        ((TextView) findViewById(R.id.activity_register_begin)).setText(getString(R.string.begin_time_) + DateUtils.formatDateDisplay(info.getStartTime()));
        ((TextView) findViewById(R.id.activity_register_tourist)).setText(getString(R.string.tourist_) + getIntent().getStringExtra("name"));

        if (info.getPhone() != null)
            phoneEdit.setText(info.getPhone());
    }

    /**
     * Checks run in a fixed order and stop at the first failure, each with its own message:
     * trimmed phone, password, confirmation, equality, then agreement. The passwords are not
     * trimmed, so spaces count toward equality.
     */
    private void submit() {
        String phone = phoneEdit.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, R.string.please_input_phone_number, Toast.LENGTH_SHORT).show();
            return;
        }

        String password = passwordEdit.getText().toString();
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(this, R.string.please_input_password, Toast.LENGTH_SHORT).show();
            return;
        }

        String passwordAgain = passwordAgainEdit.getText().toString();
        if (TextUtils.isEmpty(passwordAgain)) {
            Toast.makeText(this, R.string.please_sure_password, Toast.LENGTH_SHORT).show();
            return;
        }

        if (!password.equals(passwordAgain)) {
            Toast.makeText(this, R.string.not_same, Toast.LENGTH_SHORT).show();
            return;
        }

        if (!agreeCheck.isChecked()) {
            Toast.makeText(this, R.string.read_and_agree_register_agreement, Toast.LENGTH_SHORT).show();
            return;
        }

        // The confirmation is sent as the password; after the equality check it matches the first
        // entry. The passport number and nickname come from the starting intent, not from fields
        // on this screen.
        SmsVerifyRequest request = new SmsVerifyRequest();
        request.setPassportNo(getIntent().getStringExtra("no"));
        request.setPhone(phone);
        request.setPassword(passwordAgain);
        request.setNickname(getIntent().getStringExtra("name"));

        RequestBuilder.with(this)
                .setRequest(request)
                .callback(this)
                .responseType(ApiResponse.class)
                .send(ApiPaths.REGISTER);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_register_button:
                submit();
                break;
            case R.id.activity_register_agreement_text:
                WebViewActivity.start(this, null, ApiPaths.REGISTER_AGREEMENT_URL, WebViewActivity.WebViewMode.NO);
                break;
        }
    }

    /**
     * Login gets the phone and confirmation fields as they stand now.
     */
    public void onRegisterSuccess(ApiResponse p) {
        Toast.makeText(RegisterActivity.this, p.getMsg(), Toast.LENGTH_SHORT).show();
        LoginActivity.startWithCredentials(this, phoneEdit.getText().toString(), passwordAgainEdit.getText().toString());
    }

    @Override
    public boolean onError(ErrorInfo info, Object data) {
        return false;
    }

    @Override
    public void doBack(ApiResponse data) {
        onRegisterFinished(data);
    }

    public void onRegisterFinished(ApiResponse p) {
    }

    /**
     * The registration reply arrives here and goes to onRegisterSuccess.
     */
    @Override
    public void onSuccess(ApiResponse data) {
        onRegisterSuccess(data);
    }
}
