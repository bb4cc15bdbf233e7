package com.zalberia.yunyoupayment.adapter.bean;

import com.manymobi.ljj.adapter.bean.AdapterItem;

/**
 * The rounded edge above (top) or below the attractions and shops of the home page.
 */
public class DividerBean implements AdapterItem {
    private boolean top;

    public DividerBean() {
    }

    public DividerBean(boolean top) {
        this.top = top;
    }

    /**
     * A divider has no id.
     */
    @Override
    public String getId() {
        return null;
    }

    public boolean isTop() {
        return top;
    }
}
