/*
 * Holds a single orderNo string, the same field PaymentRequest sets when it pays an order.
 */
package com.zalberia.api.request;

/**
 * Names one order.
 */
public class OrderRequest extends BankCardListRequest {

    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
