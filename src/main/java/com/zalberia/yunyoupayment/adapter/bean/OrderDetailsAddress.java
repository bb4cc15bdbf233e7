/*
 * Holds the receiver block of an order's details for the adapter: name, phone, ID and passport
 * numbers, and an address split into province, city, district and street line. Setters use the
 * order's names while getters use the view's; for example, setReceiver fills addresseeName.
 * Province, city and district have no getters of their own and are read back only through
 * getRegion.
 */
package com.zalberia.yunyoupayment.adapter.bean;

import com.manymobi.ljj.adapter.bean.AdapterItem;

/**
 * The receiver of a direct-mail order, with the ID or passport number the parcel clears customs
 * with.
 */
public class OrderDetailsAddress implements AdapterItem {
    private String addresseeName;
    private String addresseeContact;
    /**
     * Both numbers are kept side by side; nothing here picks one or checks which is set.
     */
    private String idNumber;
    private String passportNo;
    private String province;
    private String city;
    private String district;
    private String detailedAddress;

    /**
     * The address row has no id.
     */
    @Override
    public String getId() {
        return null;
    }

    public String getAddresseeName() {
        return addresseeName;
    }

    public void setReceiver(String receiver) {
        this.addresseeName = receiver;
    }

    public String getAddresseeContact() {
        return addresseeContact;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.addresseeContact = receiverPhone;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getPassportNo() {
        return passportNo;
    }

    public void setPassportNumber(String passportNumber) {
        this.passportNo = passportNumber;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    /**
     * Province, city and district run together.
     */
    public String getRegion() {
        // Joins the parts with no separator: province "A", city "B" and district "C" give "ABC". A
        // part never set is a null and is joined as the text "null", so a missing district gives
        // "ABnull".
        return province + city + district;
    }

    public String getDetailedAddress() {
        return detailedAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.detailedAddress = receiverAddress;
    }
}
