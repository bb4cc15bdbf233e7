package com.zalberia.api.response;

import com.zalberia.common.net.ApiResponse;

/**
 * A verified card number with its kind and bank name (typeName). name is the card holder, set by
 * the client before the Intent hands it on.
 */
public class BankCardVerifyResponse extends ApiResponse {

    private String cardNumber;
    private int cardType;
    private String typeName;
    private String name;

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
