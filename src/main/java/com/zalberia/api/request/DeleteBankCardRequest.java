package com.zalberia.api.request;

public class DeleteBankCardRequest extends BankCardListRequest {

    private String cardId;

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }
}
