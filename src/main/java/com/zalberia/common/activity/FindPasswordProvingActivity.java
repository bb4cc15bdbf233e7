/*
 * A password-recovery step that checks identity by passport number and name. Both fields are
 * trimmed and must be non-empty, with the passport checked first, so only one toast shows per tap.
 * The phone from the launch Intent is sent along with them to the passport-verify endpoint. The
 * BankCardSession returned on success is passed, with the phone, to ResetPayPasswordBankActivity
 * in FIND_PASSWORD_ID mode.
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
import com.zalberia.api.request.PassportVerifyRequest;
import com.zalberia.api.response.BankCardSession;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.net.RequestBuilder;
import com.zalberia.common.net.ResponseCallback;
import com.zalberia.common.net.model.ErrorInfo;
import com.zalberia.api.ApiPaths;

public class FindPasswordProvingActivity extends BaseActivity implements View.OnClickListener, ResponseCallback {
    private EditText passportInput;
    private EditText nameInput;
    private TextView nextText;

    /**
     * Only the phone is carried forward. It is read back under the same "phone" key when building
     * the request and the next screen.
     */
    public static void start(Context context, String phone) {
        Intent intent = new Intent(context, FindPasswordProvingActivity.class);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_password_proving);
        setTitle(getString(R.string.find_password));
        passportInput = (EditText) findViewById(R.id.activity_find_password_proving_passport);
        nameInput = (EditText) findViewById(R.id.activity_find_password_proving_master);
        nextText = (TextView) findViewById(R.id.activity_find_password_proving_next);
        nextText.setOnClickListener(this);
    }

    /**
     * Unlike the card screen, both values are sent trimmed, the same strings that passed the
     * checks.
     */
    private void submitProving() {
        String passportNoValue = passportInput.getText().toString().trim();
        if (TextUtils.isEmpty(passportNoValue)) {
            Toast.makeText(this, R.string.please_input_passport_number, Toast.LENGTH_SHORT).show();
        } else {
            String nameValue = nameInput.getText().toString().trim();
            if (TextUtils.isEmpty(nameValue)) {
                Toast.makeText(this, R.string.please_input_name, Toast.LENGTH_SHORT).show();
            } else {
                PassportVerifyRequest request = new PassportVerifyRequest();
                request.setPhone(getIntent().getStringExtra("phone"));
                request.setNickname(nameValue);
                request.setPassportNo(passportNoValue);
                RequestBuilder.with(this)
                        .setRequest(request)
                        .responseType(BankCardSession.class)
                        .callback(this)
                        .send(ApiPaths.PASSPORT_VERIFY);
            }
        }
    }

    @Override
    public void onClick(View view) {
        submitProving();
    }

    @Override
    public void doBack(Object data) {
        onDataLoaded((BankCardSession) data);
    }

    @Override
    public boolean onError(ErrorInfo error, Object response) {
        return false;
    }

    public void goToResetPayPassword(BankCardSession response) {
        // The whole server reply is handed on, so the next screen gets the session and card data
        // this step obtained.
        ResetPayPasswordBankActivity.startWithBean(this, ResetPayPasswordBankActivity.BankPasswordMode.FIND_PASSWORD_ID, getIntent().getStringExtra("phone"), response);
    }

    public void onDataLoaded(BankCardSession response) {

    }

    @Override
    public void onSuccess(Object data) {
        goToResetPayPassword((BankCardSession) data);
    }
}
