package com.zalberia.yunyoupayment.adapter.bean;

import com.manymobi.ljj.adapter.bean.AdapterItem;

/**
 * Stands in the leader's notice list while there is no notice.
 */
public class EmptyNoticeBean implements AdapterItem {

    /**
     * The empty notice has no id.
     */
    @Override
    public String getId() {
        return null;
    }
}
