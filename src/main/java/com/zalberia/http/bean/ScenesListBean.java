package com.zalberia.http.bean;

/**
 * A scene of a language in the phrase book.
 */
public class ScenesListBean {
    private String scenesId;
    private String name;

    public String getScenesId() {
        return scenesId;
    }

    public void setScenesId(String scenesId) {
        this.scenesId = scenesId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
