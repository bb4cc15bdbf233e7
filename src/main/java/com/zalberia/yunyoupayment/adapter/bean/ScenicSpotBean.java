/*
 * Holds one scenic spot row for an adapter. Its setters and getters use different names: setName
 * feeds getTitle, setIntroduction feeds getContent, setImage feeds getImageUrl, setPageviews feeds
 * getViewNumber and setLikeNum feeds getFabulousNumber.
 */
package com.zalberia.yunyoupayment.adapter.bean;

import com.manymobi.ljj.adapter.bean.AdapterItem;

/**
 * A scenic spot of the attractions and search lists: its name, introduction, page views and likes.
 */
public class ScenicSpotBean implements AdapterItem {
    private String id;
    private String title;
    private String nameEn;
    private String content;
    private String imageUrl;
    /**
     * Page views and likes are strings, shown as received rather than counted here.
     */
    private String viewNumber;
    private String fabulousNumber;

    /**
     * The attraction id.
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

    /**
     * Fills title, which getTitle returns.
     */
    public void setName(String name) {
        this.title = name;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public String getContent() {
        return content;
    }

    public void setIntroduction(String introduction) {
        this.content = introduction;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImage(String image) {
        this.imageUrl = image;
    }

    public String getViewNumber() {
        return viewNumber;
    }

    /**
     * Fills viewNumber, which getViewNumber returns.
     */
    public void setPageviews(String pageviews) {
        this.viewNumber = pageviews;
    }

    public String getFabulousNumber() {
        return fabulousNumber;
    }

    /**
     * Fills fabulousNumber, which getFabulousNumber returns.
     */
    public void setLikeNum(String likeNum) {
        this.fabulousNumber = likeNum;
    }
}
