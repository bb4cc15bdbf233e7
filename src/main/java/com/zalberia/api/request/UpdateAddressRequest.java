/*
 * Inherits every AddAddressRequest field and adds only addressId, the id AddressResponse returns
 * for a stored address.
 */
package com.zalberia.api.request;

/**
 * The edited address, named by addressId.
 */
public class UpdateAddressRequest extends AddAddressRequest {

    private String addressId;

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }
}
