/*
 * Holds a category name, a selected flag and the list of its ItemSortListBean sub-categories.
 */
package com.zalberia.http.bean;

import java.util.List;

/**
 * A goods category and its sub-categories.
 */
public class SortListBean {
    /**
     * The list reference is stored and returned as is, with no copy, so changes a caller makes
     * through getItemSortlList reach this bean. It is null until set.
     */
    private List<ItemSortListBean> itemSortlList;
    /**
     * select starts false.
     */
    private boolean select;
    private String name;

    public List<ItemSortListBean> getItemSortlList() {
        return itemSortlList;
    }

    public void setItemSortlList(List<ItemSortListBean> itemSortlList) {
        this.itemSortlList = itemSortlList;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
