package com.zalberia.yunyoupayment.adapter.bean;

import com.manymobi.ljj.adapter.bean.AdapterItem;

/**
 * A shop card in the home page's strip of shops ordered from. A bean without a title is an empty
 * spacer at either end of the strip.
 */
public class HistoricalRecordBean implements AdapterItem {
    private String id;
    private String title;
    private String imageUrl;
    /**
     * The number of orders placed at the shop.
     */
    private String content;

    /**
     * The shop id.
     */
    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
