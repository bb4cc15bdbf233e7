/*
 * Holds one bank card record as four String fields with plain getters and setters; it implements
 * Serializable so Java serialization can carry it, and no accessor checks or converts a value.
 */
package com.zalberia.yunyoupayment.bean;

import java.io.Serializable;

public class BankCardBean implements Serializable {
    private String card_id;
    private String cardnum;
    private String bank;
    /**
     * Kept as a String, not a boolean, so whatever text was set comes back unchanged.
     */
    private String is_credit;

    public String getIs_credit() {
        return is_credit;
    }

    public void setIs_credit(String is_credit) {
        this.is_credit = is_credit;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getCard_id() {
        return card_id;
    }

    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }

    public String getCardnum() {
        return cardnum;
    }

    public void setCardnum(String cardnum) {
        this.cardnum = cardnum;
    }
}
