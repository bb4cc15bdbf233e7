package com.zalberia.yunyoupayment.adapter.bean;

import com.manymobi.ljj.adapter.bean.AdapterItem;

/**
 * An attraction card on the home page, placed in the left or right column. A placeholder card
 * fills an odd last row.
 */
public class AttractionBean implements AdapterItem {
    private String id;
    private String imageUrl;
    /**
     * Shown as the card title.
     */
    private String name;
    /**
     * Shown as the card content, under the title.
     */
    private String nameEn;
    private String pageviews;
    private String likeNum;
    private boolean left;
    private boolean placeholder;

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public String getViewNumber() {
        return pageviews;
    }

    public void setPageviews(String pageviews) {
        this.pageviews = pageviews;
    }

    public String getFabulous() {
        return likeNum;
    }

    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
    }

    public boolean isLeft() {
        return left;
    }

    public void setLeft(boolean left) {
        this.left = left;
    }

    public boolean isPlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(boolean placeholder) {
        this.placeholder = placeholder;
    }
}
