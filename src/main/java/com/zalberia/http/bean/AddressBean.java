/*
 * Holds one address as plain fields with getters and setters that do no checks. As a Serializable,
 * it can be put whole into a Bundle or Intent extra.
 */
package com.zalberia.http.bean;

import java.io.Serializable;

/**
 * An address of the user; isDefault 1 marks the default one.
 */
public class AddressBean implements Serializable {
    /**
     * A String, so the id is kept exactly as given, with no numeric parsing.
     */
    private String addressId;
    private String name;
    private String phone;
    private String address;
    /**
     * An int rather than a boolean; it stays 0, not the default, until set.
     */
    private int isDefault;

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

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }
}
