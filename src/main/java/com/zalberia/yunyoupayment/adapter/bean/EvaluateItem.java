/*
 * Holds one user's evaluation for a list adapter: the reviewer's name, avatar address, text and
 * star rating, set through setters and read back through getters.
 */
package com.zalberia.yunyoupayment.adapter.bean;

import com.manymobi.ljj.adapter.bean.AdapterItem;

/**
 * A user's evaluation of a commodity, rated out of five.
 */
public class EvaluateItem implements AdapterItem {
    private String avatarUrl;
    private String name;
    private String content;
    private float rating;

    /**
     * An evaluation has no id.
     */
    @Override
    public String getId() {
        return null;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public float getRating() {
        return rating;
    }

    /**
     * Stores the value exactly as given; nothing here limits it to the five-star range, and
     * getRating returns it unchanged.
     */
    public void setStarRating(float starRating) {
        this.rating = starRating;
    }
}
