/*
 * BaseResponse holding the fields of an order preview: shop, commodity, amounts, and a nested
 * AddressBean and LeaderBean. Every field has a plain getter and setter and nothing is computed,
 * so any relation between commodityPayPrice, commodityNum, discount and total rests on whatever
 * fills the object.
 */
package com.zalberia.http.response;

import com.zalberia.common.volley.BaseResponse;
import com.zalberia.http.bean.AddressBean;
import com.zalberia.http.bean.LeaderBean;

/**
 * The preview of an order of one goods: amounts in the shop's currency (currencyEn), the
 * user's default address and leader.
 */
public class OrderBrowseResponse extends BaseResponse {
    /**
     * Kept as text, not a parsed date, so callers that compare dates must parse it themselves.
     */
    private String groupStartDate;
    private String shopLogo;
    private String shopName;
    private String commodityImageUrl;
    private String commodityName;
    /**
     * The only int field; a count that was never set reads 0.
     */
    private int commodityNum;
    /**
     * The amounts are strings, not numbers, so any arithmetic on them needs parsing first;
     * currencyEn names the currency all of them are in.
     */
    private String commodityPayPrice;
    private String currencyEn;
    private String total;
    private String discount;
    /**
     * Both nested beans stay null when never set, so their fields can only be read after a null
     * test.
     */
    private AddressBean defaultAddress;
    private LeaderBean defaultLeader;

    public String getGroupStartDate() {
        return groupStartDate;
    }

    public void setGroupStartDate(String groupStartDate) {
        this.groupStartDate = groupStartDate;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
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

    public String getCommodityPayPrice() {
        return commodityPayPrice;
    }

    public void setCommodityPayPrice(String commodityPayPrice) {
        this.commodityPayPrice = commodityPayPrice;
    }

    public String getCurrencyEn() {
        return currencyEn;
    }

    public void setCurrencyEn(String currencyEn) {
        this.currencyEn = currencyEn;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public AddressBean getDefaultAddress() {
        return defaultAddress;
    }

    public void setDefaultAddress(AddressBean defaultAddress) {
        this.defaultAddress = defaultAddress;
    }

    public LeaderBean getDefaultLeader() {
        return defaultLeader;
    }

    public void setDefaultLeader(LeaderBean defaultLeader) {
        this.defaultLeader = defaultLeader;
    }
}
