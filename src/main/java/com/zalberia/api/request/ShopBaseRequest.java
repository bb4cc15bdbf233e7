package com.zalberia.api.request;

/**
 * Base of the paged requests about one shop.
 */
public class ShopBaseRequest extends PageRequest {

    private String shopId;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}
