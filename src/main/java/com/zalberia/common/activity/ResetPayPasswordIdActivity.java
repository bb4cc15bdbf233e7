/*
 * Verifies identity for a payment-password reset on a card chosen earlier. The user picks an ID
 * type from a wheel picker and enters ID number, name and bank card number. These are posted with
 * the card ID from start to the ID verification endpoint. On success,
 * ResetPayPasswordInputActivity opens in NEW_PASSWORD mode with the session the server returned
 * and the name extra. The picker is rebuilt on every tap of the ID type field and kept in a field,
 * so the back key can dismiss it before leaving the screen.
 */
package com.zalberia.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.OptionsPickerView;
import com.zalberia.api.ApiPaths;
import com.zalberia.api.request.ResetPayPasswordIdRequest;
import com.zalberia.api.response.ResetPayPasswordIdResponse;
import com.zalberia.common.R;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.enums.CertificateTypeResolver;
import com.zalberia.common.listener.PickerSelectListener;
import com.zalberia.common.net.RequestBuilder;
import com.zalberia.common.net.ResponseCallback;
import com.zalberia.common.net.model.ErrorInfo;

import java.util.ArrayList;
import java.util.Collections;

public class ResetPayPasswordIdActivity extends BaseActivity implements View.OnClickListener, ResponseCallback {

    /**
     * Filled from the picker rather than typed. submit turns its text back into a certificate code
     * through CertificateTypeResolver.fromName.
     */
    private EditText idTypeEdit;
    private EditText idNumberEdit;
    private EditText nameEdit;
    private EditText bankCardNumberEdit;
    private TextView nextButton;

    /**
     * Null until the ID type field is first tapped, then replaced by a new picker on each tap.
     */
    private OptionsPickerView idTypePicker;

    /**
     * "id" is the card ID, which ResetPayPasswordBankActivity takes from getCardId of the selected
     * card.
     */
    public static void start(Context context, String id, String name) {
        Intent intent = new Intent(context, ResetPayPasswordIdActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pay_password_id);
        setTitle(getString(R.string.reset_pay_password));
        idTypeEdit = (EditText) findViewById(R.id.activity_reset_pay_password_id_choose);
        idNumberEdit = (EditText) findViewById(R.id.activity_reset_pay_password_id_number);
        nameEdit = (EditText) findViewById(R.id.activity_reset_pay_password_id_name);
        bankCardNumberEdit = (EditText) findViewById(R.id.activity_reset_pay_password_card_number);
        nextButton = (TextView) findViewById(R.id.activity_reset_pay_password_id_next);
        nextButton.setOnClickListener(this);
        // Tapping the ID type field opens the picker through onClick.
        idTypeEdit.setOnClickListener(this);
    }

    private void submit() {
        // Checks run in a fixed order: ID number, name, then bank card number. The first empty one
        // shows its toast and stops. The ID type field is not checked; its current text goes to
        // fromName as is.
        String idNumber = idNumberEdit.getText().toString().trim();
        if (TextUtils.isEmpty(idNumber)) {
            Toast.makeText(this, R.string.please_input_id_number, Toast.LENGTH_SHORT).show();
            return;
        }

        String name = nameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, R.string.please_input_name, Toast.LENGTH_SHORT).show();
            return;
        }

        // Despite the variable name, this is the bank card number, sent with setCardNumber.
        String idCard = bankCardNumberEdit.getText().toString().trim();
        if (TextUtils.isEmpty(idCard)) {
            Toast.makeText(this, R.string.please_input_bank_card_number, Toast.LENGTH_SHORT).show();
            return;
        }

        ResetPayPasswordIdRequest request = new ResetPayPasswordIdRequest();
        request.setCardId(getIntent().getStringExtra("id"));
        request.setNickname(name);
        request.setLicenseNumber(idNumber);
        request.setCardNumber(idCard);
        // The visible label is converted back to a certificate code, so the picker's option texts
        // must be names that fromName recognises.
        request.setCertificateType(CertificateTypeResolver.fromName(this, idTypeEdit.getText().toString()).getCode());

        RequestBuilder.with(this)
                .setRequest(request)
                .responseType(ResetPayPasswordIdResponse.class)
                .callback(this)
                .send(ApiPaths.VERIFY_PAY_PASSWORD_ID);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.activity_reset_pay_password_id_choose) {
            hideKeyboard();
            idTypePicker = new OptionsPickerView<>(this);
            // Options come from the type_name string array and are copied into an ArrayList for
            // setPicker.
            String[] types = getResources().getStringArray(R.array.type_name);
            ArrayList<String> wheelOptions = new ArrayList<>();
            Collections.addAll(wheelOptions, types);
            idTypePicker.setPicker(wheelOptions);
            idTypePicker.setCyclic(false);
            // Starts on the first option, and the wheel does not wrap around.
            idTypePicker.setSelectOptions(0);
            // The listener receives the target field and the same option list the picker shows.
            idTypePicker.setOnoptionsSelectListener(new PickerSelectListener(idTypeEdit, wheelOptions));
            idTypePicker.show();
        } else if (v.getId() == R.id.activity_reset_pay_password_id_next) {
            submit();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the picker is showing, back only dismisses it and the event is consumed. Otherwise
        // the normal back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (idTypePicker != null && idTypePicker.isShowing()) {
                idTypePicker.dismiss();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onSuccess(Object result) {
        ResetPayPasswordIdResponse response = (ResetPayPasswordIdResponse) result;
        onSubmitSuccess(response);
    }

    @Override
    public boolean onError(ErrorInfo errorInfo, Object result) {
        return false;
    }

    @Override
    public void doBack(Object result) {
        ResetPayPasswordIdResponse response = (ResetPayPasswordIdResponse) result;
        onSubmitIgnored(response);
    }

    public void onSubmitSuccess(ResetPayPasswordIdResponse response) {
        // No third value is passed. The session from the verification response is what authorises
        // setting the new password.
        ResetPayPasswordInputActivity.start(this, ResetPayPasswordInputActivity.InputMode.NEW_PASSWORD, null, response.getSession(), getIntent().getStringExtra("name"));
    }

    /**
     * Intentionally empty; a doBack result leaves the form in place.
     */
    public void onSubmitIgnored(ResetPayPasswordIdResponse response) {

    }
}
