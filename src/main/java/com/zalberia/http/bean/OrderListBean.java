/*
 * Holds one order's summary: its number and status, the shop, one commodity's image, name and
 * count, and the total with its currency. Every value passes through the getters and setters
 * unchanged.
 */
package com.zalberia.http.bean;

/**
 * An order of the order list.
 */
public class OrderListBean {
    private String orderNo;
    /**
     * orderStatus is an int that defaults to 0 when never set. Its codes are neither listed nor
     * checked here.
     */
    private int orderStatus;
    private String shopName;
    private String commodityImageUrl;
    private String commodityName;
    /**
     * commodityNum is an int count and total is text, so the two are not tied together; the bean
     * never recomputes total from the count.
     */
    private int commodityNum;
    private String total;
    /**
     * currencyEn goes with total, but the bean never combines the two into one string.
     */
    private String currencyEn;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getCommodityImageUrl() {
        return commodityImageUrl;
    }

    public void setCommodityImageUrl(String commodityImageUrl) {
        this.commodityImageUrl = commodityImageUrl;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public int getCommodityNum() {
        return commodityNum;
    }

    public void setCommodityNum(int commodityNum) {
        this.commodityNum = commodityNum;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getCurrencyEn() {
        return currencyEn;
    }

    public void setCurrencyEn(String currencyEn) {
        this.currencyEn = currencyEn;
    }
}
