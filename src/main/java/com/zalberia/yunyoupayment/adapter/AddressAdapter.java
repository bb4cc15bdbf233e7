/*
 * Builds one AddressHolder per row from item_address_manage and binds it to the AddressBean at
 * that position; the holder handles the row's display and actions.
 */
package com.zalberia.yunyoupayment.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.base.BaseAdapter;
import com.zalberia.http.bean.AddressBean;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.holder.AddressHolder;

/**
 * The user's addresses. The screen must be an AddressHolder.AddressListener: it sets the default
 * and deletes.
 */
public class AddressAdapter extends BaseAdapter<AddressBean, AddressHolder> {

    /**
     * The screen serves twice: as the holder's activity and, cast, as its AddressListener.
     */
    private BaseActivity activity;

    public AddressAdapter(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public AddressHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast throws ClassCastException when the first row is created if the screen does not
        // implement AddressHolder.AddressListener.
        return new AddressHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address_manage, parent, false),
                activity, (AddressHolder.AddressListener) activity);
    }

    @Override
    public void onBindViewHolder(AddressHolder holder, int position) {
        holder.bind(getItems().get(position));
    }
}
