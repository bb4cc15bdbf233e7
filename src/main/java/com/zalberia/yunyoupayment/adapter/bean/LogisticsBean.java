package com.zalberia.yunyoupayment.adapter.bean;

import com.manymobi.ljj.adapter.bean.AdapterItem;

/**
 * One parcel of an order: its courier, number, tracking address, delivery time and the merchant's
 * remarks, which a tap shows.
 */
public class LogisticsBean implements AdapterItem {
    private String name;
    private String courierNumber;
    private String url;
    private long time;
    private String remarkImageUrl;

    /**
     * A parcel row has no id.
     */
    @Override
    public String getId() {
        return null;
    }

    public String getName() {
        return name;
    }

    public void setCompanyName(String companyName) {
        this.name = companyName;
    }

    public String getCourierNumber() {
        return courierNumber;
    }

    public void setCourierNumber(String courierNumber) {
        this.courierNumber = courierNumber;
    }

    public String getUrl() {
        return url;
    }

    public void setQueryUrl(String queryUrl) {
        this.url = queryUrl;
    }

    public long getTime() {
        return time;
    }

    public void setDeliveryTime(long deliveryTime) {
        this.time = deliveryTime;
    }

    public String getRemarkImageUrl() {
        return remarkImageUrl;
    }

    public void setMerchantRemarks(String merchantRemarks) {
        this.remarkImageUrl = merchantRemarks;
    }
}
