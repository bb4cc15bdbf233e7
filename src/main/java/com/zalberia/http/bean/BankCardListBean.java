/*
 * Holds one bound card as plain fields with getters and setters that do no checks. As a
 * Serializable, it can be passed whole in a Bundle or Intent extra.
 */
package com.zalberia.http.bean;

import java.io.Serializable;

/**
 * A bound card: tailNumber is the number's last four digits, isCredit 1 a credit card.
 */
public class BankCardListBean implements Serializable {
    private String bankCardId;
    private String bankName;
    /**
     * A String, so leading zeros survive; "0427" stays four characters.
     */
    private String tailNumber;
    /**
     * Stays 0, not a credit card, until set.
     */
    private int isCredit;
    /**
     * An int flag like isCredit, 0 until set.
     */
    private int isDefault;

    public String getBankCardId() {
        return bankCardId;
    }

    public void setBankCardId(String bankCardId) {
        this.bankCardId = bankCardId;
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

    public int getIsCredit() {
        return isCredit;
    }

    public void setIsCredit(int isCredit) {
        this.isCredit = isCredit;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }
}
