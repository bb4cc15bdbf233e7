/*
 * Adds an int cardType to BaseTokenRequest; it holds 0 unless set.
 */
package com.zalberia.http.request;

public class BankCardListRequest extends BaseTokenRequest {
    private int cardType;

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }
}
