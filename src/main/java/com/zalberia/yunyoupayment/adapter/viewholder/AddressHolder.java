/*
 * Displays one address in a recycler row and sends taps on the row, its edit and delete labels,
 * and its default checkbox to an AddressListener. The recycler library calls the constructor once
 * per row view, bindCallback to hand over the listener, and bind each time the row shows another
 * AddressBean. Every callback receives the bean kept by the latest bind. The checkbox can only
 * make an address the default: it marks the bean itself and reports the change, and an attempt to
 * uncheck the default is undone.
 */
package com.zalberia.yunyoupayment.adapter.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.manymobi.ljj.recycler.annotation.ItemLayout;
import com.manymobi.ljj.recycler.callback.HolderCallback;
import com.manymobi.ljj.recycler.holder.BaseHolder;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.bean.AddressBean;

@ItemLayout(bean = AddressBean.class,
        layout = R.layout.item_address
)
public class AddressHolder extends BaseHolder<AddressBean> implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private final TextView nameText;
    private final TextView phoneText;
    private final TextView addressText;

    private final CheckBox defaultCheckBox;

    private final TextView editText;
    private final TextView deleteText;

    /**
     * Set by bindCallback only when the callback implements AddressListener, and null until then.
     */
    private AddressListener listener;
    private AddressBean address;

    public AddressHolder(View view) {
        super(view);

        nameText = (TextView) findView(R.id.item_address_name_textView);
        phoneText = (TextView) findView(R.id.item_address_phoneNumber_textView);
        addressText = (TextView) findView(R.id.item_address_address_textView);
        defaultCheckBox = (CheckBox) findView(R.id.item_address_defaultAddress_checkBox);
        (editText = (TextView) findView(R.id.item_address_edit_textView)).setOnClickListener(this);
        (deleteText = (TextView) findView(R.id.item_address_delete_textView)).setOnClickListener(this);

        itemView.setOnClickListener(this);
    }

    @Override
    public void bind(int position, AddressBean address) {
        this.address = address;
        // The listener is detached first so that setChecked below cannot fire onCheckedChanged on
        // a recycled row. Without this, a non-default bean shown after a default one would itself
        // be marked as default and reported.
        defaultCheckBox.setOnCheckedChangeListener(null);
        nameText.setText(address.getName());
        phoneText.setText(address.getPhoneNumber());
        addressText.setText(address.toAddressString());
        defaultCheckBox.setChecked(address.isDefaultAddress());
        defaultCheckBox.setOnCheckedChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        // The edit and delete labels are told apart by view id. Any other view that arrives here
        // is the whole row, whose listener is set in the constructor.
        if (v.getId() == R.id.item_address_edit_textView) {
            if (listener != null) {
                listener.onEdit(address);
            }
        } else if (v.getId() == R.id.item_address_delete_textView) {
            if (listener != null) {
                listener.onDelete(address);
            }
        } else {
            listener.onItemClick(address);
        }
    }

    @Override
    public void bindCallback(HolderCallback callback) {
        super.bindCallback(callback);

        if (callback instanceof AddressListener) {
            this.listener = (AddressListener) callback;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The bean is updated before the listener is called, so the callback already sees
        // isDefaultAddress() return true.
        if (!address.isDefaultAddress()) {
            address.setDefaultAddress(true);
           if (listener != null) {
               listener.onDefaultChanged(address);
           }
        } else {
            // The default address cannot be unchecked
            buttonView.setChecked(true);
        }
    }

    public interface AddressListener extends HolderCallback {
        void onItemClick(AddressBean address);

        void onDefaultChanged(AddressBean address);
        void onEdit(AddressBean address);
        void onDelete(AddressBean address);
    }
}
