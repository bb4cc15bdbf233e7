package com.zalberia.api.request;

/**
 * Keeps a bound card as the leader's collection card.
 */
public class SaveCardRequest extends BankCardListRequest {

    private String cardId;

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }
}
