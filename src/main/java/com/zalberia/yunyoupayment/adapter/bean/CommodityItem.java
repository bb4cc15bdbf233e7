package com.zalberia.yunyoupayment.adapter.bean;

import com.manymobi.ljj.adapter.bean.AdapterItem;

/**
 * A commodity row of an order, on the order preview and order details screens.
 */
public class CommodityItem implements AdapterItem {
    private String imageUrl;
    private String title;
    /**
     * The model names of the ordered specification.
     */
    private String content;
    private String unitPrice;
    private int number;

    /**
     * An order row has no id.
     */
    @Override
    public String getId() {
        return null;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
