/*
 * Every field, ids and flag included, is a String read and written unchanged through its getter
 * and setter, so the class does no parsing and no checks.
 */
package com.zalberia.api.entity;

/**
 * An address of the user, as ADDRESS_LIST and ORDER_PAGE page them. isDefault is "1" for the
 * default address.
 */
public class OrderItem {

    private String addressId;
    private String name;
    private String phone;
    private String address;
    private String zipCode;
    /**
     * The province, city and district ids are Strings with the same names as in AddAddressRequest.
     * An item's values can therefore be copied field by field into that request without
     * conversion.
     */
    private String provinceId;
    private String cityId;
    private String districtId;
    /**
     * Kept as a String, unlike the int isDefault of AddAddressRequest. Compare it with "1" by
     * string equality, not with the number 1.
     */
    private String isDefault;

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }
}
