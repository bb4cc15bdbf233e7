package com.zalberia.api.entity;

import java.io.Serializable;

/**
 * A bank card of the user as BANK_CARD_LIST and PASSPORT_VERIFY list it. Screens hand it on in
 * Intents, so it is Serializable.
 */
public class BankCard implements Serializable {

    private String cardId;

    /**
     * Bank code, read through BankTypeLookup.fromType.
     */
    private int bankType;

    /**
     * Card kind code, compared with the CardTypeLookup values.
     */
    private int cardType;

    /**
     * Last digits of the card number, shown beside the bank name.
     */
    private String tailNumber;

    /**
     * 1 when the card pays without CVV and expiry date.
     */
    private int quickPayment;

    /**
     * 1 for the card the user chose as default.
     */
    private int defaultCard;

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public int getBankType() {
        return bankType;
    }

    public void setBankType(int bankType) {
        this.bankType = bankType;
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public String getTailNumber() {
        return tailNumber;
    }

    public void setTailNumber(String tailNumber) {
        this.tailNumber = tailNumber;
    }

    public int getQuickPayment() {
        return quickPayment;
    }

    public void setQuickPayment(int quickPayment) {
        this.quickPayment = quickPayment;
    }

    public int getDefaultCard() {
        return defaultCard;
    }

    public void setDefaultCard(int defaultCard) {
        this.defaultCard = defaultCard;
    }
}
