/*
 * First registration step. It collects the tourist's real name and passport number and asks the
 * server to verify them, getting group information back. Instead of typing, the user can scan a
 * code; its result supplies a group id, which is sent with the name in a request whose callback
 * holds the passport field. After a successful check, the returned group, the name and the
 * passport number go to RegisterActivity.
 */
package com.zalberia.yunyoupayment.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.zalberia.api.ApiPaths;
import com.zalberia.payment.callbacks.PassportFillCallback;
import com.zalberia.api.request.ProvingRequest;
import com.zalberia.api.request.SmsVerifyRequest;
import com.zalberia.api.response.GroupInfo;
import com.zalberia.api.response.PassportInfo;
import com.zalberia.api.response.ScanResult;
import com.zalberia.common.activity.ScanCodeActivity;
import com.zalberia.common.annotation.TrackPage;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.net.RequestBuilder;
import com.zalberia.common.net.ResponseCallback;
import com.zalberia.common.net.model.ErrorInfo;
import com.zalberia.yunyoupayment.R;

@TrackPage(pageName = "5.2")
public class RegisterProvingActivity extends BaseActivity implements View.OnClickListener, ResponseCallback<GroupInfo> {

    private EditText nameEdit;
    private EditText passportEdit;

    public static void start(Context context) {
        Intent intent = new Intent(context, RegisterProvingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_register_proving_layut);

        nameEdit = (EditText) findViewById(R.id.activity_register_proving_name);
        passportEdit = (EditText) findViewById(R.id.activity_register_proving_passport);

        findViewById(R.id.activity_proving_register_scan).setOnClickListener(this);
        findViewById(R.id.activity_register_proving_button).setOnClickListener(this);

        setTitle(getString(R.string.register));
    }

    /**
     * Both fields are trimmed and must not be empty, and the trimmed values are sent. openRegister
     * reads the fields again once the reply arrives.
     */
    private void submit() {
        String name = nameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, R.string.please_input_real_name, Toast.LENGTH_SHORT).show();
            return;
        }

        String passport = passportEdit.getText().toString().trim();
        if (TextUtils.isEmpty(passport)) {
            Toast.makeText(this, R.string.please_input_passport_number, Toast.LENGTH_SHORT).show();
            return;
        }

        SmsVerifyRequest request = new SmsVerifyRequest();
        request.setPassportNo(passport);
        request.setNickname(name);

        // The reply is parsed as GroupInfo and handled by onSuccess.
        RequestBuilder.with(RegisterProvingActivity.this)
                .setRequest(request)
                .callback(this)
                .responseType(GroupInfo.class)
                .send(ApiPaths.REGISTER_PROVING);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_register_proving_button:
                submit();
                break;
            case R.id.activity_proving_register_scan:
                // Scanning needs a name first, because onActivityResult sends the scan result
                // together with the name.
                if (TextUtils.isEmpty(nameEdit.getText().toString().trim())) {
                    Toast.makeText(RegisterProvingActivity.this, R.string.please_input_real_name, Toast.LENGTH_SHORT).show();
                    return;
                }

                ScanCodeActivity.start(this);
                break;
        }
    }

    @Override
    public boolean onError(ErrorInfo info, Object data) {
        return false;
    }

    @Override
    public void doBack(GroupInfo data) {
        onProvingDone(data);
    }

    public void onProvingDone(GroupInfo p) {
    }

    @Override
    public void onSuccess(GroupInfo data) {
        // A verified name and passport lead to the registration screen with the returned group.
        openRegister(data);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result with request code 40002 is handled, and the ScanResult is read from
        // the "bean" extra.
        if (requestCode == 40002 && resultCode == Activity.RESULT_OK) {
            ScanResult result = (ScanResult) data.getSerializableExtra("bean");

            ProvingRequest request = new ProvingRequest();
            request.setGroupId(result.getGroupId());
            request.setNickname(nameEdit.getText().toString().trim());

            // The loading indicator is hidden. The reply goes to a PassportFillCallback holding
            // the passport field, not to this activity's callbacks.
            RequestBuilder.with(this)
                    .setRequest(request)
                    .responseType(PassportInfo.class)
                    .callback(new PassportFillCallback(passportEdit))
                    .setShowLoading(false).send(ApiPaths.GROUP_PASSPORT);
        }
    }

    public void openRegister(GroupInfo p) {
        // Name and passport are read from the fields when the reply arrives and are trimmed, so
        // any edits made while the request was pending are what get passed on.
        RegisterActivity.start(this, p, nameEdit.getText().toString().trim(), passportEdit.getText().toString().trim());
    }
}
