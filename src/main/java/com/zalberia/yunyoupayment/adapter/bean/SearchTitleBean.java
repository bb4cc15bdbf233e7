package com.zalberia.yunyoupayment.adapter.bean;

import com.manymobi.ljj.adapter.bean.AdapterItem;

/**
 * The title of a group of search words; the history's can be deleted.
 */
public class SearchTitleBean implements AdapterItem {
    private String title;
    private boolean deletable;

    /**
     * A title row has no id.
     */
    @Override
    public String getId() {
        return null;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isDeletable() {
        return deletable;
    }

    public void setDeletable(boolean deletable) {
        this.deletable = deletable;
    }
}
