package com.zalberia.api.request;

/**
 * Marks a message read; messageId "-1" marks all.
 */
public class MarkReadRequest extends BankCardListRequest {

    private String messageId;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }
}
