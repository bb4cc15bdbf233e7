/*
 * Holds one deal as the reply maps it. Apart from payTime every value is a string, amounts
 * included, so money, moneyRMB and fee must be parsed before any arithmetic. money sits beside its
 * currency, while moneyRMB carries an amount on its own.
 */
package com.zalberia.api.response;

import com.zalberia.common.net.ApiResponse;

/**
 * One deal. transactionType and paymentStatus are numeric strings; payTime is in epoch
 * milliseconds.
 */
public class DealDetailResponse extends ApiResponse {

    /**
     * A long, because a millisecond count such as 1,700,000,000,000 is far past the int maximum of
     * 2,147,483,647.
     */
    private long payTime;
    private String remarks;
    private String bankName;
    private String tailNumber;
    /**
     * The value DealDetailRequest sends as serialNum to fetch this deal.
     */
    private String serialNum;
    private String trader;
    /**
     * A string, so "12.50" keeps its decimals exactly until the caller picks a numeric type such
     * as BigDecimal.
     */
    private String money;
    private String currency;
    private String moneyRMB;
    private String fee;
    /**
     * Numeric codes kept as text; Integer.parseInt turns one into an int but throws
     * NumberFormatException on null or on non-digits.
     */
    private String transactionType;
    private String paymentStatus;

    public long getPayTime() {
        return payTime;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getTailNumber() {
        return tailNumber;
    }

    public void setTailNumber(String tailNumber) {
        this.tailNumber = tailNumber;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getTrader() {
        return trader;
    }

    public void setTrader(String trader) {
        this.trader = trader;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getMoneyRMB() {
        return moneyRMB;
    }

    public void setMoneyRMB(String moneyRMB) {
        this.moneyRMB = moneyRMB;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }
}
