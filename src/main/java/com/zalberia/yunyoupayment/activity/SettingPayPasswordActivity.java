/*
 * Sets or changes the six-character payment password by asking for it twice. The first valid entry
 * is held in firstPassword and the field is cleared. The second entry must equal it, and the
 * encoded value is then sent to saveOrUpdatePayPwd with type 2. On success, the cached user info
 * is marked as having a payment password and the screen closes. The title depends on that same
 * flag, so it reads as "set" for a user without a password and as "change" otherwise.
 */
package com.zalberia.yunyoupayment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zalberia.common.util.PasswordEncoder;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.base.BaseApplication;
import com.zalberia.common.view.PwdEditText;
import com.zalberia.common.volley.BaseResponse;
import com.zalberia.common.volley.FastJsonRequest;
import com.zalberia.common.volley.RequestBuilder;
import com.zalberia.common.volley.ResponseListener2;
import com.zalberia.http.request.SaveOrUpdatePayPwdRequest;
import com.zalberia.api.response.UserInfo;
import com.zalberia.yunyoupayment.R;

public class SettingPayPasswordActivity extends BaseActivity implements View.OnClickListener, ResponseListener2 {
    /**
     * Null while the first entry is awaited; it is set after the first entry and reset to null on
     * a mismatch.
     */
    private String firstPassword;
    private PwdEditText passwordEdit;
    private TextView titleView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_pay_password_layout);
        // A flag of 0 means no payment password has been set yet, so the "set" title is shown; any
        // other value shows the "change" title.
        if(((BaseApplication) getApplication()).getUserInfo().getIsPaymentPassword()==0)
            setTitle(getString(R.string.setting_pay_password));
        else
            setTitle(getString(R.string.change_password_pay));
        passwordEdit = (PwdEditText) findViewById(R.id.activity_setting_pay_password_edit);
        TextView next = (TextView) findViewById(R.id.activity_setting_pay_password_next);
        titleView = (TextView) findViewById(R.id.activity_setting_pay_password_title);
        titleView.setText(R.string.please_input_six_pay_password);
        next.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The entry must be non-blank after trimming and exactly 6 characters long. Five
        // characters, for example, only show the toast and keep all state.
        if (!TextUtils.isEmpty(passwordEdit.getText().toString().trim()) && passwordEdit.getText().length() == 6) {
            if (firstPassword == null) {
                firstPassword = passwordEdit.getText().toString();
                passwordEdit.setText("");
                titleView.setText(R.string.input_pay_password_again);
                return;
            }
            if (firstPassword.equals(passwordEdit.getText().toString())) {
                    SaveOrUpdatePayPwdRequest request = new SaveOrUpdatePayPwdRequest();
                    // Only the encoded form of the password leaves the device; the raw text stays
                    // in firstPassword.
                    request.setNewPassword(PasswordEncoder.encode(firstPassword));
                    request.setType(2);//支付密码
                    RequestBuilder requestBuilder = RequestBuilder.with(this);
                    requestBuilder.request = request;
                    requestBuilder.listener = this;
                    requestBuilder.responseClass = BaseResponse.class;
                    // The reply is parsed as a plain BaseResponse, and the outcome arrives in
                    // onSuccess, onError or onRequestFailed.
                    requestBuilder.send("https://api.payservice.example/v1/rest/account/saveOrUpdatePayPwd", FastJsonRequest.class);
            } else {
                Toast.makeText(this, R.string.password_not_equals, Toast.LENGTH_SHORT).show();
                titleView.setText(R.string.please_set_six_password);
                // A mismatch discards the first entry, so the user starts over from the first
                // step.
                firstPassword = null;
                passwordEdit.setText("");
            }
        } else {
            Toast.makeText(this, getString(R.string.enter_password_six_pay), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final boolean onError(int code, Object response) {
        return false;
    }

    @Override
    public final void onSuccess(Object response) {
        // Updating the cached user info makes the next open of this screen show the "change"
        // title.
        UserInfo info = ((BaseApplication) getApplication()).getUserInfo();
        info.setIsPaymentPassword(1);
        ((BaseApplication) getApplication()).setUserInfo(info);
        Toast.makeText(this, R.string.success_setting_pay_password, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public final void onRequestFailed(Object response) {

    }

    /**
     * The caller gets request code 40007 in onActivityResult. This activity finishes without
     * setResult, which Android reports as RESULT_CANCELED.
     */
    public static void launchForResult(BaseActivity context){
        Intent intent = new Intent(context, SettingPayPasswordActivity.class);
        context.startActivityForResult(intent, 40007);
    }
}
