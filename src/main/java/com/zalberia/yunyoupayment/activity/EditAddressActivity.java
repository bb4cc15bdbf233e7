/*
 * Adds a new delivery address or edits an existing one, depending on whether an AddressBean
 * arrives in the intent. The form's name, phone, address and default flag are sent in one update
 * request, together with the stored address id when editing. On success it returns RESULT_OK to
 * the caller, which started it for a result, and closes.
 */
package com.zalberia.yunyoupayment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.volley.FastJsonRequest;
import com.zalberia.common.volley.RequestBuilder;
import com.zalberia.common.volley.ResponseListener2;
import com.zalberia.http.bean.AddressBean;
import com.zalberia.api.request.UpdateAddressRequest;
import com.zalberia.http.response.EditAddressResponse;
import com.zalberia.yunyoupayment.R;

/**
 * 新增、编辑地址
 */
public class EditAddressActivity extends BaseActivity implements View.OnClickListener, ResponseListener2 {
    private EditText nameEdit, addressEdit, phoneEdit;
    private CheckBox defaultCheck;
    /**
     * Null in add mode and the bean's id in edit mode; onClick sends it in either case.
     */
    private String addressId;

    @Override
    public final void onSuccess(Object obj) {
        // The caller receives RESULT_OK in onActivityResult under request code 40003. The response
        // body itself is not read.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public final void onRequestFailed(Object obj) {

    }

    /**
     * 跳转到新增收货地址
     */
    public static void start(BaseActivity activity) {
        // Both entry points use request code 40003, so the caller sees the same code for add and
        // for edit.
        activity.startActivityForResult(new Intent(activity, EditAddressActivity.class), 40003);
    }

    /**
     * 跳转到编辑收货页面
     */
    public static void startEdit(BaseActivity activity, AddressBean bean) {
        Intent intent = new Intent(activity, EditAddressActivity.class);
        intent.putExtra("bean", bean);
        activity.startActivityForResult(intent, 40003);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address_layout);

        nameEdit = (EditText) findViewById(R.id.activity_add_address_name);
        phoneEdit = (EditText) findViewById(R.id.activity_add_address_phone);
        addressEdit = (EditText) findViewById(R.id.activity_add_address_address);
        defaultCheck = (CheckBox) findViewById(R.id.activity_add_address_default);
        TextView commit = (TextView) findViewById(R.id.activity_add_address_commit);

        // The presence of the "bean" extra is what selects edit mode; start() leaves it out and
        // startEdit() puts it in.
        if (getIntent().getSerializableExtra("bean") != null) {
            AddressBean bean = (AddressBean) getIntent().getSerializableExtra("bean");
            addressId = bean.getAddressId();
            nameEdit.setText(bean.getName());
            phoneEdit.setText(bean.getPhone());
            addressEdit.setText(bean.getAddress());

            // Only 0 leaves the box unchecked; any other value counts as the default address.
            if (bean.getIsDefault() == 0) {
                defaultCheck.setChecked(false);
            } else {
                defaultCheck.setChecked(true);
            }

            // The title reflects the mode: edit when a bean came in, add otherwise.
            setTitle(getString(R.string.edit_address));
        } else {
            setTitle(getString(R.string.add_address));
        }

        commit.setOnClickListener(this);
    }

    /**
     * 提交
     */
    @Override
    public void onClick(View v) {
        // Blank fields are not rejected here; they go out as null through textOrNull.
        UpdateAddressRequest request = new UpdateAddressRequest();
        request.setAddress(textOrNull(addressEdit));
        request.setName(textOrNull(nameEdit));
        request.setPhone(textOrNull(phoneEdit));
        // The checkbox maps to 1 when checked and 0 otherwise, the same encoding that onCreate
        // reads back from the bean.
        request.setIsDefault(defaultCheck.isChecked() ? 1 : 0);
        request.setAddressId(addressId);

        RequestBuilder builder = RequestBuilder.with(this);
        builder.request = request;
        builder.listener = this;
        builder.responseClass = EditAddressResponse.class;
        builder.send("https://api.service.example/bis/v2/editAdsInfo.shtml", FastJsonRequest.class);
    }

    /**
     * Empty or whitespace-only input gives null; otherwise the untrimmed text is returned, so " 12
     * Road " stays " 12 Road ".
     */
    private static String textOrNull(EditText editText) {
        return TextUtils.isEmpty(editText.getText().toString().trim()) ? null : editText.getText().toString();
    }

    @Override
    public final boolean onError(int code, Object response) {
        return false;
    }
}
