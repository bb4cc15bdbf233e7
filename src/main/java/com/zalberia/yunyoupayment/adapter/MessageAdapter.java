/*
 * Lists messages as two-line rows through TwoLineAdapter, with the message content on top and its
 * creation time below, as the bean gives them.
 */
package com.zalberia.yunyoupayment.adapter;

import com.zalberia.yunyoupayment.adapter.bean.MessageBean;

/**
 * The user's messages: text and time.
 */
public class MessageAdapter extends TwoLineAdapter<MessageBean> {

    @Override
    protected CharSequence firstLine(MessageBean item) {
        return item.getContent();
    }

    @Override
    protected CharSequence secondLine(MessageBean item) {
        return item.getCreationTime();
    }
}
