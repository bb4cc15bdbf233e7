package com.zalberia.yunyoupayment.adapter.bean;

import com.manymobi.ljj.adapter.bean.AdapterItem;

/**
 * The shop of an order, with its freight standard or daily tax rebate line.
 */
public class OrderDetailsStore implements AdapterItem {
    private String shopName;
    private String postageThreshold;

    /**
     * The shop row has no id.
     */
    @Override
    public String getId() {
        return null;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getPostageThreshold() {
        return postageThreshold;
    }

    public void setPostageThreshold(String postageThreshold) {
        this.postageThreshold = postageThreshold;
    }
}
