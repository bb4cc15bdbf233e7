package com.zalberia.api.response;

import com.zalberia.common.net.ApiResponse;

/**
 * The number of the order just placed.
 */
public class OrderSubmitResult extends ApiResponse {

    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
