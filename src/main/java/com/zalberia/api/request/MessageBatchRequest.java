/*
 * Request naming messages in bulk, either through the messageAll int or a list of message id
 * strings, on top of BankCardListRequest's fields.
 */
package com.zalberia.api.request;

import java.util.List;

public class MessageBatchRequest extends BankCardListRequest {

    /**
     * Plain int, so it is 0 until setMessageAll is called.
     */
    private int messageAll;// 是否全部

    private List<String> messageIdArray;// 消息ID

    public int getMessageAll() {
        return messageAll;
    }

    public void setMessageAll(int messageAll) {
        this.messageAll = messageAll;
    }

    public List<String> getMessageIdArray() {
        return messageIdArray;
    }

    public void setMessageIdArray(List<String> messageIdArray) {
        this.messageIdArray = messageIdArray;
    }
}
