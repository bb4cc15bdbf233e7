/*
 * Request adding a soft-text id to BankCardListRequest's fields. EvaluateRequest builds on it.
 */
package com.zalberia.api.request;

public class SoftTextRequest extends BankCardListRequest {

    /**
     * 軟文流水号
     */
    private String softTextId;

    public String getSoftTextId() {
        return softTextId;
    }

    public void setSoftTextId(String softTextId) {
        this.softTextId = softTextId;
    }
}
