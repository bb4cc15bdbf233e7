/*
 * Holds a shop's id, name and logo as strings. Each setter stores its value unchanged and each
 * field is null until set, so callers reading the logo must handle null.
 */
package com.zalberia.http.bean;

/**
 * A shop of the shop lists.
 */
public class ShopBean {
    private String shopId;
    private String shopName;
    private String shopLogo;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }
}
