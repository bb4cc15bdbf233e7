package com.zalberia.yunyoupayment.adapter.bean;

import com.manymobi.ljj.adapter.bean.AdapterItem;

/**
 * The tips row at the top of the buy-in-advance cart. The date range set here is the group period
 * the holder shows.
 */
public class AdvancePurchaseTips implements AdapterItem {
    private String groupPeriod;

    /**
     * The row stands for no stored item, so it has no id.
     */
    @Override
    public String getId() {
        return null;
    }

    public String getGroupPeriod() {
        return groupPeriod;
    }

    public void setDateRange(String dateRange) {
        this.groupPeriod = dateRange;
    }
}
