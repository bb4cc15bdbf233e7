/*
 * Carries the order about to be paid: beyond ApiResponse's own fields it adds the order number,
 * shop name, amount due and currency, all held as the strings in the reply, with plain getters and
 * setters and no checks on format or presence.
 */
package com.zalberia.api.response;

import com.zalberia.common.net.ApiResponse;

/**
 * The order to pay: satisfy is the amount, in currency.
 */
public class OrderResponse extends ApiResponse {

    private String orderNo;
    private String shopName;
    private String satisfy;
    private String currency;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getSatisfy() {
        return satisfy;
    }

    public void setSatisfy(String satisfy) {
        this.satisfy = satisfy;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
