package com.zalberia.api.request;

/**
 * Asks for the goods classifications of a shop.
 */
public class ClassificationRequest extends BankCardListRequest {

    private String shopId;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}
