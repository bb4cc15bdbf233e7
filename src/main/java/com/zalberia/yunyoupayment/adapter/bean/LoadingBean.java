package com.zalberia.yunyoupayment.adapter.bean;

import com.manymobi.ljj.adapter.bean.AdapterItem;

/**
 * The home page content on the last day of the tour: the shopping tips and the button to the shop.
 */
public class LoadingBean implements AdapterItem {

    /**
     * The row has no id.
     */
    @Override
    public String getId() {
        return null;
    }
}
