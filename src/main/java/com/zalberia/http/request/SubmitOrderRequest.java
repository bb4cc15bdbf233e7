/*
 * Inherits buy type, specification, quantity and commodity from OrderBrowseRequest. An order is
 * built by filling those fields and then the five declared here.
 */
package com.zalberia.http.request;

/**
 * Saves the order that OrderBrowseRequest previewed, with its shop, address, leader and booking.
 */
public class SubmitOrderRequest extends OrderBrowseRequest {
    private String shopId;
    private String addressId;
    /**
     * isScheduled is an int defaulting to 0, and selectTime is a separate string. Nothing here
     * requires selectTime to be set when isScheduled is nonzero.
     */
    private int isScheduled;
    private String leaderId;
    /**
     * shopId, addressId, leaderId and selectTime are all null until set.
     */
    private String selectTime;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public int getIsScheduled() {
        return isScheduled;
    }

    public void setIsScheduled(int isScheduled) {
        this.isScheduled = isScheduled;
    }

    public String getLeaderId() {
        return leaderId;
    }

    public void setLeaderId(String leaderId) {
        this.leaderId = leaderId;
    }

    public String getSelectTime() {
        return selectTime;
    }

    public void setSelectTime(String selectTime) {
        this.selectTime = selectTime;
    }
}
