/*
 * BaseResponse with one string, orderNo; being a string, it is never read as a number.
 */
package com.zalberia.http.response;

import com.zalberia.common.volley.BaseResponse;

/**
 * A saved order: its number.
 */
public class SubmitOrderResponse extends BaseResponse {
    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
