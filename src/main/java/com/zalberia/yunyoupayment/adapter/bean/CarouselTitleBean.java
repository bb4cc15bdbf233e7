package com.zalberia.yunyoupayment.adapter.bean;

import com.manymobi.ljj.adapter.bean.AdapterItem;

/**
 * A title row between the link sections of the home page.
 */
public class CarouselTitleBean implements AdapterItem {
    private String title;

    /**
     * A title row has no id.
     */
    @Override
    public String getId() {
        return null;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
