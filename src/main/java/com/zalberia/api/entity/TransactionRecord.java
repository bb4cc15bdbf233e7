/*
 * Holds one transaction entry through plain getters and setters: amounts, currency, fee, trader,
 * serial number, and integer codes for transaction type and payment status. The amount fields are
 * strings, so no arithmetic or rounding happens here. The only link between fields is in
 * setPayTime, which also rewrites date from the timestamp. Date and payTime therefore agree unless
 * setDate is called after setPayTime.
 */
package com.zalberia.api.entity;

import com.zalberia.common.adapter.DealHistoryAdapter.ItemType;
import com.zalberia.common.utils.DateUtils;

public class TransactionRecord {

    /**
     * The formatted form of payTime. setPayTime fills it, but setDate can overwrite it on its own,
     * so the two can drift apart.
     */
    private String date;

    /**
     * The ItemType type nested in DealHistoryAdapter. It is null until set.
     */
    private ItemType itemType;

    /**
     * 交易日
     */
    private String day;

    /**
     * Kept as text alongside money. Nothing in this class relates the two values or checks that
     * they parse as numbers.
     */
    private String actualMoney;

    /**
     * 交易月
     */
    private String month;

    private String money;

    private String trader;

    /**
     * 交易时间
     */
    private long payTime;

    /**
     * 成交人幣金额
     */
    private String moneyRMB;

    /**
     * 交易类型
     */
    private int transactionType;

    /**
     * 支付状态
     */
    private int paymentStatus;

    /**
     * 流水号
     */
    private String serialNum;

    /**
     * 币种
     */
    private String currency;

    /**
     * 額外收費費用
     */
    private String fee;


    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public ItemType getItemType() {
        return itemType;
    }

    public void setItemType(ItemType itemType) {
        this.itemType = itemType;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getActualMoney() {
        return actualMoney;
    }

    public void setActualMoney(String actualMoney) {
        this.actualMoney = actualMoney;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getTrader() {
        return trader;
    }

    public void setTrader(String trader) {
        this.trader = trader;
    }

    public long getPayTime() {
        return payTime;
    }

    /**
     * Formats the timestamp into date before storing payTime. If DateUtils.formatDate throws,
     * neither field changes, because the assignment below is never reached.
     */
    public void setPayTime(long payTime) {
        // 同步更新格式化后的交易日期
        this.setDate(DateUtils.formatDate(payTime));
        // Assigned after date, so date always reflects the last value passed here, unless setDate
        // runs later.
        this.payTime = payTime;
    }

    public String getMoneyRMB() {
        return moneyRMB;
    }

    public void setMoneyRMB(String moneyRMB) {
        this.moneyRMB = moneyRMB;
    }

    public int getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(int transactionType) {
        this.transactionType = transactionType;
    }

    public int getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(int paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }
}
