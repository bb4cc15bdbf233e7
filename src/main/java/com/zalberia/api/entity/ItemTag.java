package com.zalberia.api.entity;

/**
 * The target of a tap on a home page item: a LinkType value and the id it opens.
 */
public class ItemTag {

    private int linkType;
    private String id;

    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
