/*
 * Holds one item's id, name, image and introduction as strings. The getters and setters pass
 * values through unchanged, and every field starts as null.
 */
package com.zalberia.http.bean;

/**
 * An item of a travel search group (food, shopping, landscape, entertainment).
 */
public class EntertainmentBean {
    /**
     * activityId is the only identifier held here; the other three fields are stored exactly as
     * set.
     */
    private String activityId;
    private String name;
    private String image;
    private String introduction;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }
}
