/*
 * Keeps the current user's delivery addresses as a JSON array string in SharedPreferences, under a
 * key ending with the user id. getAddresses re-parses that string on every call and caches the
 * result. removeAddress deletes from that cache and writes the whole list back. init must run
 * before either method, since it opens the preferences.
 */
package com.zalberia.yunyoupayment.service.impl;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.zalberia.common.base.BaseApplication;
import com.zalberia.yunyoupayment.adapter.bean.AddressBean;
import com.zalberia.yunyoupayment.service.DeliveryAddressService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DeliveryAddressStore implements DeliveryAddressService {
    private SharedPreferences preferences;
    /**
     * List from the latest getAddresses call; replaced on every load.
     */
    private List<AddressBean> addresses;
    private Application application;

    @Override
    public void init(Application application) {
        preferences = application.getSharedPreferences("deliveryAddress", Context.MODE_PRIVATE);
        this.application = application;
    }

    @Override
    public List<AddressBean> getAddresses() {
        try {
            // When nothing is stored the default "[]" parses to an empty list.
            String addressesJson = preferences.getString("deliveryAddress-" + ((BaseApplication) application).getUserInfo().getUserId(), "[]");
            addresses = com.alibaba.fastjson.JSON.parseArray(addressesJson, AddressBean.class);
            Iterator<AddressBean> iterator = addresses.iterator();
            while (iterator.hasNext()) {
                // Entries without an id are dropped, since removeAddress compares ids with equals.
                if (TextUtils.isEmpty(iterator.next().getId())) {
                    iterator.remove();
                }
            }
        } catch (Exception e) {
            // Any failure, such as unparsable JSON or missing user info, gives an empty list.
            addresses = new ArrayList<>();
        }
        return addresses;
    }

    @Override
    public void removeAddress(String id) {
        if (addresses == null) {
            getAddresses();
        }
        // Reloads the list, so the removal acts on a fresh copy from preferences; only the first
        // match is removed, and the loop stops right after changing the list.
        for (AddressBean addressBean : getAddresses()) {
            if (addressBean.getId().equals(id)) {
                addresses.remove(addressBean);
                break;
            }
        }
        // Writes back even when no id matched.
        saveAddresses();
    }

    private void saveAddresses() {
        preferences.edit().putString("deliveryAddress-" + ((BaseApplication) application).getUserInfo().getUserId(), com.alibaba.fastjson.JSON.toJSONString(addresses)).apply();
    }
}
