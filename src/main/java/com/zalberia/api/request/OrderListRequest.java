package com.zalberia.api.request;

/**
 * One page of the user's orders, filtered by a SalesChannel code.
 */
public class OrderListRequest extends PageRequest {

    private int orderType;

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }
}
