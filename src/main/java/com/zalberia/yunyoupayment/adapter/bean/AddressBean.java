/*
 * Holds an address's contact, region and street fields, with each region level kept as both a name
 * and an id. It joins the names into display text: toAddressString builds on toRegionString, so
 * both share the same concatenation.
 */
package com.zalberia.yunyoupayment.adapter.bean;

import com.manymobi.ljj.adapter.bean.AdapterItem;

import java.io.Serializable;

/**
 * A saved delivery address. Serializable, because it travels in Intents under its class name, and
 * stored as JSON by DeliveryAddressStore.
 */
public class AddressBean implements AdapterItem, Serializable {
    /**
     * Returned as the item id through AdapterItem.
     */
    private String id;
    private String name;
    private String phoneNumber;
    private String province;
    /**
     * The names feed toRegionString; the ids are only stored and returned here.
     */
    private String provinceId;
    private String city;
    private String cityId;
    private String area;
    private String areaId;
    private String detailedAddress;
    /**
     * Kept as text, so leading zeros survive.
     */
    private String zipCode;
    /**
     * Only a flag on this copy; nothing here clears it on other addresses.
     */
    private boolean defaultAddress;

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getDetailedAddress() {
        return detailedAddress;
    }

    public void setDetailedAddress(String detailedAddress) {
        this.detailedAddress = detailedAddress;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public boolean isDefaultAddress() {
        return defaultAddress;
    }

    public void setDefaultAddress(boolean defaultAddress) {
        this.defaultAddress = defaultAddress;
    }

    /**
     * Province, city and area run together, as the region picker shows them.
     */
    public String toRegionString() {
        // Plain concatenation with no separator: province "A", city "B" and area "C" give "ABC",
        // and a null part becomes the text "null".
        return province + city + area;
    }

    /**
     * The region followed by the detailed address.
     */
    public String toAddressString() {
        // The detailed address follows the region with no space; with the region "ABC" and "Room
        // 5" the result is "ABCRoom 5".
        return toRegionString() + detailedAddress;
    }
}
