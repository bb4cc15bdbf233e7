package com.zalberia.api.request;

public class LogisticsRequest extends BankCardListRequest {

    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
