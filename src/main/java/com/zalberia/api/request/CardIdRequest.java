/*
 * Adds one bound card's id, the value BankCard.getCardId returns, to the authenticated request.
 */
package com.zalberia.api.request;

/**
 * Names one bound card.
 */
public class CardIdRequest extends BankCardListRequest {

    private String cardId;

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }
}
