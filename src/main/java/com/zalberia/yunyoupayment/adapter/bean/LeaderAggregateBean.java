package com.zalberia.yunyoupayment.adapter.bean;

import com.manymobi.ljj.adapter.bean.AdapterItem;

/**
 * A leader's call to sign up for a gathering. It can be signed while it is active.
 */
public class LeaderAggregateBean implements AdapterItem {
    private String id;
    private boolean signed;
    private boolean active;

    /**
     * The set id, which signing sends.
     */
    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isSigned() {
        return signed;
    }

    public void setSigned(boolean signed) {
        this.signed = signed;
    }

    public boolean isOver() {
        return !active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
