package com.zalberia.yunyoupayment.adapter.bean;

import com.manymobi.ljj.adapter.bean.AdapterItem;

import java.util.List;

/**
 * The home page's strip of shops ordered from. One bean is kept and its records replaced, so the
 * hash follows the records: its holder rebinds only when the hash changes.
 */
public class HistoricalRecordListBean implements AdapterItem {
    private List<HistoricalRecordBean> records;

    /**
     * The strip has no id.
     */
    @Override
    public String getId() {
        return null;
    }

    public List<HistoricalRecordBean> getRecords() {
        return records;
    }

    public void setItems(List<HistoricalRecordBean> items) {
        this.records = items;
    }

    @Override
    public int hashCode() {
        return records == null ? 0 : records.hashCode();
    }
}
