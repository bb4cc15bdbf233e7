package com.zalberia.api.request;

/**
 * The SMS code sent to the phone of a bound card.
 */
public class CardSmsVerifyRequest extends CardIdRequest {

    private String messageCode;

    public String getMessageCode() {
        return messageCode;
    }

    public void setMessageCode(String messageCode) {
        this.messageCode = messageCode;
    }
}
