package com.zalberia.http.bean;

import com.zalberia.api.entity.LabelItem;

/**
 * A row of the goods options list; a buy-type option also carries its buy type.
 */
public class GoodsTypeSelectBean extends LabelItem {
    private int buyType;

    public int getBuyType() {
        return buyType;
    }

    public void setBuyType(int buyType) {
        this.buyType = buyType;
    }
}
