/*
 * Plain data holder for one bill row. Each private field has a matching getter and setter that
 * store and return the value exactly as given. There are no checks, conversions or defaults beyond
 * Java's own: null for the strings and 0 for payStatus.
 */
package com.zalberia.http.bean;

/**
 * One payment record: payStatus 0 paying, 1 paid, 2 failed.
 */
public class BillBean {
    private String serialNum;
    private String payTime;
    /**
     * money and moneyRMB are two separate strings that are never parsed. Neither setter derives
     * one from the other, so any formatting or arithmetic is left to the caller.
     */
    private String money;
    private String moneyRMB;
    /**
     * currencyEn is free text, and nothing here checks it against money.
     */
    private String currencyEn;
    /**
     * A bean whose status was never set reads 0 here, the same as a real status 0, so the two
     * cases cannot be told apart.
     */
    private int payStatus;
    private String payee;
    private String payeeHeadURL;

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getMoneyRMB() {
        return moneyRMB;
    }

    public void setMoneyRMB(String moneyRMB) {
        this.moneyRMB = moneyRMB;
    }

    public String getCurrencyEn() {
        return currencyEn;
    }

    public void setCurrencyEn(String currencyEn) {
        this.currencyEn = currencyEn;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public String getPayee() {
        return payee;
    }

    public void setPayee(String payee) {
        this.payee = payee;
    }

    public String getPayeeHeadURL() {
        return payeeHeadURL;
    }

    public void setPayeeHeadURL(String payeeHeadURL) {
        this.payeeHeadURL = payeeHeadURL;
    }
}
