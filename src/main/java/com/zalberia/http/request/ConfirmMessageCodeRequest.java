package com.zalberia.http.request;

/**
 * The SMS code the user typed, for the phone and purpose it was sent for.
 */
public class ConfirmMessageCodeRequest extends GetMessageCodeRequest {
    private String messageCode;

    public String getMessageCode() {
        return messageCode;
    }

    public void setMessageCode(String messageCode) {
        this.messageCode = messageCode;
    }
}
