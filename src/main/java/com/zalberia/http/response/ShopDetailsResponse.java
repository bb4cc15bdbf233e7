/*
 * BaseResponse with three strings about a shop, each behind a plain getter and setter; nothing is
 * parsed or checked.
 */
package com.zalberia.http.response;

import com.zalberia.common.volley.BaseResponse;

/**
 * shopIntroduction is the URL of the shop's page.
 */
public class ShopDetailsResponse extends BaseResponse {
    private String shopIntroduction;
    private String shopName;
    /**
     * Like shopIntroduction, a plain string whose form nothing here checks.
     */
    private String shopLogo;

    public String getShopIntroduction() {
        return shopIntroduction;
    }

    public void setShopIntroduction(String shopIntroduction) {
        this.shopIntroduction = shopIntroduction;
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
