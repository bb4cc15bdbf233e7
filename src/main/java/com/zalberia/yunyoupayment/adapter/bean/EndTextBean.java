package com.zalberia.yunyoupayment.adapter.bean;

import com.manymobi.ljj.adapter.bean.AdapterItem;

/**
 * The closing line at the end of a list.
 */
public class EndTextBean implements AdapterItem {
    private final String text;

    public EndTextBean(String text) {
        this.text = text;
    }

    /**
     * The closing line has no id.
     */
    @Override
    public String getId() {
        return null;
    }

    public String getText() {
        return text;
    }
}
