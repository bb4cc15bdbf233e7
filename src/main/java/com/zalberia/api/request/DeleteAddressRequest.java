/*
 * Holds one addressId string on top of BankCardListRequest, the same id AddressResponse returns.
 */
package com.zalberia.api.request;

public class DeleteAddressRequest extends BankCardListRequest {

    private String addressId;

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }
}
