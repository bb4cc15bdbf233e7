/*
 * Binds one address row and sends its taps on by view id. The default box and delete go to the
 * AddressListener, edit opens EditAddressActivity, and a tap anywhere else on the row is handled
 * in onClick's last branch. bind must run before any tap, because onClick reads the address it
 * stores.
 */
package com.zalberia.yunyoupayment.holder;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zalberia.common.base.BaseActivity;
import com.zalberia.http.bean.AddressBean;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.activity.EditAddressActivity;

/**
 * One address: name, phone, address and whether it is the default, with edit and delete. A screen
 * started for a result takes a tapped address as its answer (extras "id", "name", "phone",
 * "content") and closes.
 */
public class AddressHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public interface AddressListener {
        void onSetDefault(AddressBean address);

        void onDelete(AddressBean address);
    }

    private TextView nameText;
    private TextView phoneText;
    private TextView addressText;
    private CheckBox defaultCheck;
    private BaseActivity activity;
    private AddressListener listener;
    private AddressBean address;

    public AddressHolder(View itemView, BaseActivity activity, AddressListener listener) {
        super(itemView);
        this.activity = activity;
        this.listener = listener;
        nameText = (TextView) itemView.findViewById(R.id.item_address_manage_name);
        phoneText = (TextView) itemView.findViewById(R.id.item_address_manage_phone);
        addressText = (TextView) itemView.findViewById(R.id.item_address_manage_address);
        defaultCheck = (CheckBox) itemView.findViewById(R.id.item_address_manage_default);
        // The default box, the edit and delete views, and the row itself share this one listener,
        // so onClick tells them apart by id.
        defaultCheck.setOnClickListener(this);
        itemView.findViewById(R.id.item_address_manage_edit).setOnClickListener(this);
        itemView.findViewById(R.id.item_address_manage_delete).setOnClickListener(this);
        itemView.setOnClickListener(this);
    }

    public void bind(AddressBean address) {
        this.address = address;
        nameText.setText(address.getName());
        phoneText.setText(address.getPhone());
        addressText.setText(address.getAddress());
        // Only a stored value of 1 checks the box; every other value leaves it unchecked.
        defaultCheck.setChecked(address.getIsDefault() == 1);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.item_address_manage_default) {
            // The box shows the stored state; only the server's answer and the reload change it.
            defaultCheck.setChecked(address.getIsDefault() == 1);
            // Tapping the box of an address that is already the default sends nothing; only a
            // non-default address asks the listener.
            if (address.getIsDefault() != 1) {
                listener.onSetDefault(address);
            }
        } else if (id == R.id.item_address_manage_edit) {
            EditAddressActivity.startEdit(activity, address);
        } else if (id == R.id.item_address_manage_delete) {
            listener.onDelete(address);
        } else if (activity.getCallingActivity() != null) {
            Intent data = new Intent();
            // The four extras carry the address id, name, phone and address text back to the
            // caller.
            data.putExtra("id", address.getAddressId());
            data.putExtra("name", address.getName());
            data.putExtra("phone", address.getPhone());
            data.putExtra("content", address.getAddress());
            // The result is set before finish so that it reaches the caller.
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        }
    }
}
