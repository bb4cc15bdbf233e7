/*
 * Holds one serialNum string, the same field DealDetailResponse carries for a deal, with a plain
 * getter and setter.
 */
package com.zalberia.api.request;

public class DealDetailRequest extends BankCardListRequest {

    private String serialNum;

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }
}
