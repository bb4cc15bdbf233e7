package com.zalberia.yunyoupayment.adapter.bean;

import com.manymobi.ljj.adapter.bean.AdapterItem;

/**
 * The receiver of a direct-mail order being placed, and the identity document it clears customs
 * with: an ID card or, otherwise, a passport.
 */
public class OrderPreviewAddress implements AdapterItem {
    private String consignee;
    private String phoneNumber;
    private String province;
    private String city;
    private String area;
    private String detail;
    private boolean idCard;
    private CustomsDocument certificate;

    /**
     * The address row has no id.
     */
    @Override
    public String getId() {
        return null;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setName(String name) {
        this.consignee = name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhone(String phone) {
        this.phoneNumber = phone;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    /**
     * Province, city, area and the detailed address run together.
     */
    public String getMailingAddress() {
        return province + city + area + detail;
    }

    public boolean isIdCard() {
        return idCard;
    }

    public void setIdCard(boolean idCard) {
        this.idCard = idCard;
    }

    public CustomsDocument getCertificate() {
        return certificate;
    }

    public void setDocument(CustomsDocument document) {
        this.certificate = document;
    }
}
