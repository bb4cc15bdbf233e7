/*
 * Holds one commodityId string, the id also carried by HomePageResponse's CommodityItem and by
 * MessageItem.
 */
package com.zalberia.api.request;

public class GoodsDetailRequest extends BankCardListRequest {

    private String commodityId;

    public String getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }
}
