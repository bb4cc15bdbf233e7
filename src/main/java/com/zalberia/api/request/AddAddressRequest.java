/*
 * Carries the fields of a new address and extends the authenticated request, so the user and
 * session travel along without being set here. All fields pass through plain getters and setters.
 */
package com.zalberia.api.request;

/**
 * A new address of the user.
 */
public class AddAddressRequest extends BankCardListRequest {

    /**
     * The three region ids go to the server as set, and nothing here checks that the city lies in
     * the province.
     */
    private String provinceId;

    private String cityId;

    private String districtId;

    private String address;

    private String zipCode;

    private String phone;

    private String name;

    /**
     * 1 makes it the default address, 0 not.
     */
    private int isDefault;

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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Left at 0 when unset, so a request built without setIsDefault does not make the new address
     * the default.
     */
    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }
}
