/*
 * Changes the account password. The commit click checks the three fields; if they pass, the old
 * and new passwords are encoded with PasswordEncoder and sent in a SetPasswordRequest. A
 * successful response shows a toast and closes the screen, while a validation failure only shows a
 * toast and sends nothing.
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
import com.zalberia.common.util.PasswordEncoder;
import com.zalberia.common.volley.BaseResponse;
import com.zalberia.common.volley.FastJsonRequest;
import com.zalberia.common.volley.RequestBuilder;
import com.zalberia.common.volley.ResponseListener2;
import com.zalberia.http.request.SetPasswordRequest;
import com.zalberia.yunyoupayment.R;

public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener ,ResponseListener2{

    private EditText oldPasswordEdit;
    private EditText newPasswordEdit;
    private EditText confirmPasswordEdit;

    @Override
    public final boolean onError(int responseCode, Object response) {
        return false;
    }

    @Override
    public final void onRequestFailed(Object error) {

    }

    @Override
    public final void onSuccess(Object response) {
        // The screen closes only here, so any other outcome leaves it open with the entered text.
        Toast.makeText(this,R.string.change_password_success,Toast.LENGTH_SHORT).show();
        finish();
    }

    public static void start(Context context){
        context.startActivity(new Intent(context,ChangePasswordActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password_layout);
        setTitle(getString(R.string.change_password));
        TextView textView=(TextView) findViewById(R.id.activity_change_password_commit);
        oldPasswordEdit=(EditText) findViewById(R.id.activity_change_password_old);
        newPasswordEdit=(EditText) findViewById(R.id.activity_change_password_new);
        confirmPasswordEdit=(EditText) findViewById(R.id.activity_change_password_new_again);
        textView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Emptiness is judged on trimmed text, so a field holding only spaces counts as empty; the
        // values sent later are not trimmed.
        if(TextUtils.isEmpty(oldPasswordEdit.getText().toString().trim())){
            Toast.makeText(this,getString(R.string.input_error),Toast.LENGTH_SHORT).show();
            return;
        }
        if(TextUtils.isEmpty(newPasswordEdit.getText().toString().trim())){
            Toast.makeText(this,getString(R.string.input_error),Toast.LENGTH_SHORT).show();
            return;
        }
        if(TextUtils.isEmpty(confirmPasswordEdit.getText().toString().trim())){
            Toast.makeText(this,getString(R.string.input_error),Toast.LENGTH_SHORT).show();
            return;
        }
        // The comparison uses untrimmed text, so "abc" and "abc " are reported as different.
        if(!newPasswordEdit.getText().toString().equals(confirmPasswordEdit.getText().toString())){
            Toast.makeText(this,getString(R.string.not_equal),Toast.LENGTH_SHORT).show();
            return;
        }
        SetPasswordRequest request=new SetPasswordRequest();
        request.setPassword(PasswordEncoder.encode(oldPasswordEdit
                .getText().toString()));
        // Taken from the confirm field, which equals the new field at this point because of the
        // check above.
        request.setNewPassword(PasswordEncoder.encode(confirmPasswordEdit
                .getText().toString()));
        RequestBuilder builder = RequestBuilder.with(this);
        builder.request = request;
        builder.listener = this;
        builder.responseClass = BaseResponse.class;
        builder.send("https://service.example/v1/rest/account/setPassword", FastJsonRequest.class);

    }
}
