/*
 * Carries one commodity for the goods list adapter, and getId returns the id from setId so each
 * row maps to a commodity. Some setter and getter names differ: setImage fills imageUrl, and
 * setSelfSupportPrice fills what getSincePrice returns.
 */
package com.zalberia.yunyoupayment.adapter.bean;

import com.manymobi.ljj.adapter.bean.AdapterItem;

/**
 * A commodity in a shop's goods list, with its self-pickup and direct-mail prices.
 */
public class GoodsBean implements AdapterItem {
    private String id;
    private String name;
    private String imageUrl;
    private String currency;
    /**
     * Prices and currency stay as the strings supplied, with no parsing, so any formatting must
     * already be in them.
     */
    private String sincePrice;
    private String directMailPrice;

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImage(String image) {
        this.imageUrl = image;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getSincePrice() {
        return sincePrice;
    }

    public void setSelfSupportPrice(String selfSupportPrice) {
        this.sincePrice = selfSupportPrice;
    }

    public String getDirectMailPrice() {
        return directMailPrice;
    }

    public void setDirectMailPrice(String directMailPrice) {
        this.directMailPrice = directMailPrice;
    }
}
