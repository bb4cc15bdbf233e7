package com.zalberia.yunyoupayment.adapter.bean;

import com.manymobi.ljj.adapter.bean.AdapterItem;

/**
 * The city where a self-pickup order is collected.
 */
public class PickupCity implements AdapterItem {
    private String city;

    /**
     * The city row has no id.
     */
    @Override
    public String getId() {
        return null;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
