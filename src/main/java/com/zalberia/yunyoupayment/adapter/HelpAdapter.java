/*
 * Lists help entries as two-line rows through TwoLineAdapter, with each entry's title on the first
 * line and its content on the second.
 */
package com.zalberia.yunyoupayment.adapter;

import com.zalberia.http.bean.HelpBean;

/**
 * The payment help entries: question and answer.
 */
public class HelpAdapter extends TwoLineAdapter<HelpBean> {

    @Override
    protected CharSequence firstLine(HelpBean item) {
        return item.getTitle();
    }

    @Override
    protected CharSequence secondLine(HelpBean item) {
        return item.getContent();
    }
}
