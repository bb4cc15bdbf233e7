package com.zalberia.http.bean;

/**
 * A sub-category of a goods category.
 */
public class ItemSortListBean {
    private String sortId;

    public String getSortId() {
        return sortId;
    }

    public void setSortId(String sortId) {
        this.sortId = sortId;
    }
}
