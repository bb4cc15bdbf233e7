package com.zalberia.api.entity;

/**
 * The actual amount of one day of the deal history; timeData is the day, matched against
 * TransactionRecord.getDate().
 */
public class DailyActual {

    private String timeData;
    private String actualMoney;
    private String currency;

    public String getTimeData() {
        return timeData;
    }

    public void setTimeData(String timeData) {
        this.timeData = timeData;
    }

    public String getActualMoney() {
        return actualMoney;
    }

    public void setActualMoney(String actualMoney) {
        this.actualMoney = actualMoney;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
