package com.zalberia.yunyoupayment.adapter.bean;

import com.manymobi.ljj.adapter.bean.AdapterItem;

/**
 * The home page content shown before the tour has a group: travel tips in place of attractions.
 */
public class ContentPlaceholderBean implements AdapterItem {

    /**
     * The placeholder has no id.
     */
    @Override
    public String getId() {
        return null;
    }
}
