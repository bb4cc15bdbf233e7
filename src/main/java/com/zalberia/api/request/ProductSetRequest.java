/*
 * Request adding a set id to the fields of BankCardListRequest.
 */
package com.zalberia.api.request;

public class ProductSetRequest extends BankCardListRequest {

    private String setId;

    public String getSetId() {
        return setId;
    }

    public void setSetId(String setId) {
        this.setId = setId;
    }
}
