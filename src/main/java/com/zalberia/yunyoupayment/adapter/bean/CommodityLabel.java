package com.zalberia.yunyoupayment.adapter.bean;

import com.manymobi.ljj.adapter.bean.AdapterItem;

/**
 * A commodity label with its description, listed in the label dialog.
 */
public class CommodityLabel implements AdapterItem {
    private String title;
    private String content;

    /**
     * A label has no id.
     */
    @Override
    public String getId() {
        return null;
    }

    public String getTitle() {
        return title;
    }

    public void setName(String name) {
        this.title = name;
    }

    public String getContent() {
        return content;
    }

    public void setDescription(String description) {
        this.content = description;
    }
}
