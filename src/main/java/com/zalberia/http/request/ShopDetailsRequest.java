/*
 * A BaseTokenRequest that names one shop by shopId, left null until set.
 */
package com.zalberia.http.request;

public class ShopDetailsRequest extends BaseTokenRequest {
    private String shopId;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}
