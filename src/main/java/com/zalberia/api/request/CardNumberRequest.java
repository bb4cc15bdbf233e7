package com.zalberia.api.request;

/**
 * A card number to verify before binding.
 */
public class CardNumberRequest extends BankCardListRequest {

    private String cardNumber;

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }
}
