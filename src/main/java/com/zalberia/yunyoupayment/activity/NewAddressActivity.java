/*
 * Creates a new shipping address or edits an existing one, and returns the saved AddressBean to
 * the calling activity. start chooses one of two request codes depending on whether an address is
 * passed, and onCreate fills the form when editing. The region is filled in from
 * AddressSelectActivity's result in onActivityResult. Saving checks the fields, copies them into
 * the shared address bean, and sends an add request when the bean has no id or an update request
 * otherwise. On success it sets RESULT_OK with the bean and finishes, and dispatchResult lets the
 * caller tell added and edited results apart by request code.
 */
package com.zalberia.yunyoupayment.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zalberia.api.ApiPaths;
import com.zalberia.api.request.AddAddressRequest;
import com.zalberia.api.request.UpdateAddressRequest;
import com.zalberia.api.response.AddressResponse;
import com.zalberia.common.annotation.TrackPage;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.net.RequestBuilder;
import com.zalberia.common.net.ResponseCallback;
import com.zalberia.common.net.model.ErrorInfo;
import com.zalberia.common.utils.ViewWatcher;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.bean.AddressBean;

@TrackPage(pageName = "4.7")
public class NewAddressActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Working copy of the address: onActivityResult sets the region fields, saving sets the text
     * fields, and a successful add sets the id. A fresh bean is used when no extra was passed.
     */
    private AddressBean address;

    private TextView locationView;
    private EditText consigneeEdit;
    private EditText phoneEdit;
    private EditText zipCodeEdit;
    private EditText detailedAddressEdit;
    private CheckBox defaultCheckBox;

    /**
     * A null address means add mode and uses request code 13645; a non-null one means edit mode
     * and uses 15425. dispatchResult must check the same two values to route the result, and the
     * caller must be an Activity because the screen is started for a result.
     */
    public static void start(Activity context, AddressBean address) {
        Intent starter = new Intent(context, NewAddressActivity.class);
        starter.putExtra(AddressBean.class.getName(), address);
        context.startActivityForResult(
                starter, address == null ? 13645 : 15425
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_new_address);

        consigneeEdit = findViewById(R.id.activity_new_address_consignee_editText);
        phoneEdit = findViewById(R.id.activity_new_address_contactNumber_editText);
        detailedAddressEdit = findViewById(R.id.activity_new_address_detailedAddress_editText);
        zipCodeEdit = findViewById(R.id.activity_new_address_zipCode_editText);
        defaultCheckBox = findViewById(R.id.activity_new_address_checkBox);
        locationView = findViewById(R.id.activity_new_address_location_textView);
        locationView.setOnClickListener(this);

        // The header's right text view acts as the save button; onClick treats any click that is
        // not on the location view as a save.
        TextView saveButton = findViewById(R.id.head_right_textView);
        saveButton.setText(R.string.save);
        saveButton.setOnClickListener(this);

        // Reads the extra under the class-name key that start wrote; it is null when start was
        // given null.
        address = (AddressBean) getIntent().getSerializableExtra(AddressBean.class.getName());
        if (address == null) {
            address = new AddressBean();
            setTitle(getString(R.string.new_address));
        } else {
            consigneeEdit.setText(address.getName());
            phoneEdit.setText(address.getPhoneNumber());
            detailedAddressEdit.setText(address.getDetailedAddress());
            zipCodeEdit.setText(address.getZipCode());
            locationView.setText(address.toRegionString());
            if (address.isDefaultAddress()) {
                defaultCheckBox.setChecked(false);
            }
            // The final checked state follows the bean's default flag.
            defaultCheckBox.setChecked(address.isDefaultAddress());

            setTitle(getString(R.string.edit_address));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Opens region selection; the chosen region comes back in onActivityResult, not here.
        if (id == R.id.activity_new_address_location_textView) {
            AddressSelectActivity.start(this);
        } else {
            String name = consigneeEdit.getText().toString().trim();
            String phoneNumber = phoneEdit.getText().toString().trim();
            String detailedAddress = detailedAddressEdit.getText().toString().trim();
            String zipCode = zipCodeEdit.getText().toString().trim();
            String location = locationView.getText().toString().trim();

            // The checks run in a fixed order and only the first empty field is reported, so each
            // press shows at most one toast. For example, an empty name and an empty zip code show
            // only the name message.
            if (TextUtils.isEmpty(name)) {
                Toast.makeText(this, R.string.please_fill_in_the_name_of_the_goods, Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(phoneNumber)) {
                Toast.makeText(this, R.string.please_fill_in_your_cell_phone_number, Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(location)) {
                Toast.makeText(this, R.string.please_select_area, Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(detailedAddress)) {
                Toast.makeText(this, R.string.please_fill_in_the_details, Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(zipCode)) {
                Toast.makeText(this, R.string.please_fill_in_the_zip_code, Toast.LENGTH_SHORT).show();
            } else {
                // Region fields are not copied here because onActivityResult already wrote them
                // into the bean; the location text is only checked for being empty.
                address.setName(name);
                address.setDefaultAddress(defaultCheckBox.isChecked());
                address.setPhoneNumber(phoneNumber);
                address.setDetailedAddress(detailedAddress);
                address.setZipCode(zipCode);
                // The id decides between add and update: it is empty for a new bean and filled for
                // an edited one or after a successful add.
                if (TextUtils.isEmpty(address.getId())) {
                    saveNewAddress();
                } else {
                    updateAddress();
                }
            }
        }
    }

    private void saveNewAddress() {
        AddAddressRequest request = new AddAddressRequest();
        request.setProvinceId(address.getProvinceId());
        request.setAddress(address.getDetailedAddress());
        request.setZipCode(address.getZipCode());
        request.setPhone(address.getPhoneNumber());
        request.setName(address.getName());
        // The checkbox state is sent as 1 for a default address and 0 otherwise.
        request.setIsDefault(address.isDefaultAddress() ? 1 : 0);
        request.setDistrictId(address.getAreaId());
        request.setCityId(address.getCityId());
        RequestBuilder.with(this)
                .responseType(AddressResponse.class)
                .setRequest(request)
                .callback(new ResponseCallback<AddressResponse>() {
                    @Override
                    public boolean onError(ErrorInfo error, Object response) {
                        return false;
                    }

                    @Override
                    public void onSuccess(AddressResponse response) {
                        // Stores the id from the response so the returned bean carries it.
                        address.setId(response.getAddressId());
                        Intent intent = new Intent();
                        intent.putExtra(AddressBean.class.getName(), address);
                        // The result is set before finish so that the caller's onActivityResult
                        // gets RESULT_OK with the bean.
                        setResult(RESULT_OK, intent);
                        Toast.makeText(NewAddressActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void doBack(AddressResponse response) {
                    }
                }).send(ApiPaths.ADD_ADDRESS);
    }

    private void updateAddress() {
        UpdateAddressRequest request = new UpdateAddressRequest();
        request.setProvinceId(address.getProvinceId());
        request.setAddress(address.getDetailedAddress());
        request.setZipCode(address.getZipCode());
        request.setPhone(address.getPhoneNumber());
        request.setName(address.getName());
        request.setIsDefault(address.isDefaultAddress() ? 1 : 0);
        request.setDistrictId(address.getAreaId());
        request.setCityId(address.getCityId());
        // Unlike the add request, this one carries the existing address id.
        request.setAddressId(address.getId());
        RequestBuilder.with(this)
                .responseType(AddressResponse.class)
                .setRequest(request)
                .callback(new ResponseCallback<AddressResponse>() {
                    @Override
                    public boolean onError(ErrorInfo error, Object response) {
                        return false;
                    }

                    @Override
                    public void onSuccess(AddressResponse response) {
                        Intent intent = new Intent();
                        intent.putExtra(AddressBean.class.getName(), address);
                        setResult(RESULT_OK, intent);
                        Toast.makeText(NewAddressActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void doBack(AddressResponse response) {
                    }
                }).send(ApiPaths.UPDATE_ADDRESS);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with unwatch in onPause, both on the activity's content root view.
        ViewWatcher.getInstance().watch(findViewById(android.R.id.content), null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ViewWatcher.getInstance().unwatch(findViewById(android.R.id.content));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // AddressSelectActivity decodes the result. For a chosen region, the text joins the three
        // names with spaces, and the bean takes all six names and ids that saveNewAddress and
        // updateAddress later send. For example, names "P", "C" and "A" display as "P C A".
        AddressSelectActivity.dispatchResult(requestCode, resultCode, data, new AddressSelectActivity.RegionResultListener() {
            @Override
            public void onRegionChosen(String province, String provinceId, String city, String cityId, String area, String areaId) {
                locationView.setText(province + " " + city + " " + area);
                address.setProvince(province);
                address.setProvinceId(provinceId);
                address.setCity(city);
                address.setCityId(cityId);
                address.setArea(area);
                address.setAreaId(areaId);

            }
        });
    }


    /**
     * Lets callers of start receive the saved address, split by whether it was added or edited.
     */
    public interface AddressResultListener {
        void onAddressAdded(AddressBean address);

        void onAddressEdited(AddressBean address);
    }

    /**
     * Acts only on RESULT_OK with a non-null bean extra: request code 13645 calls onAddressAdded,
     * 15425 calls onAddressEdited, and any other code is ignored, so a caller can pass every
     * result through it. data is read whenever the result is OK, so it must not be null then.
     */
    public static void dispatchResult(int requestCode, int resultCode, Intent data, AddressResultListener listener) {
        if (resultCode == RESULT_OK) {
            AddressBean address = (AddressBean) data.getSerializableExtra(AddressBean.class.getName());
            if (address != null) {
                if (requestCode == 13645) {
                    listener.onAddressAdded(address);
                } else if (requestCode == 15425) {
                    listener.onAddressEdited(address);
                }
            }
        }
    }

}
