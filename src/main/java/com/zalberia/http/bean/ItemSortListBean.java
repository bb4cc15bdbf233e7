/*
 * Pairs a sort id with its name. Both are plain strings that the setters store unchanged and that
 * stay null until set.
 */
package com.zalberia.http.bean;

/**
 * A sub-category of a goods category.
 */
public class ItemSortListBean {
    private String sortId;
    private String name;

    public String getSortId() {
        return sortId;
    }

    public void setSortId(String sortId) {
        this.sortId = sortId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
