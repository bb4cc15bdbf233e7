package com.zalberia.yunyoupayment.adapter.bean;

import com.manymobi.ljj.adapter.bean.AdapterItem;

/**
 * A search word, from the history or the hot words.
 */
public class SearchContentBean implements AdapterItem {
    private String content;

    /**
     * A search word has no id.
     */
    @Override
    public String getId() {
        return null;
    }

    public String getContent() {
        return content;
    }

    public void setText(String text) {
        this.content = text;
    }
}
