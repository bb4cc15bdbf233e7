package com.zalberia.api.response;

import com.zalberia.common.net.ApiResponse;

/**
 * Reply of ADD_ADDRESS and UPDATE_ADDRESS: the id of the stored address.
 */
public class AddressResponse extends ApiResponse {

    private String addressId;

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }
}
