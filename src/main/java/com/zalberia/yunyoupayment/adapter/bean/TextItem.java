package com.zalberia.yunyoupayment.adapter.bean;

import com.manymobi.ljj.adapter.bean.AdapterItem;

/**
 * A line of text in a dropdown list.
 */
public class TextItem implements AdapterItem {
    private final String text;

    public TextItem(String text) {
        this.text = text;
    }

    /**
     * A text line has no id.
     */
    @Override
    public String getId() {
        return null;
    }

    public String getText() {
        return text;
    }
}
