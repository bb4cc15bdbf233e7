/*
 * A BaseTokenRequest carrying one bankCardId string, which stays null until set.
 */
package com.zalberia.http.request;

public class EditBankCardRequest extends BaseTokenRequest {
    private String bankCardId;

    public String getBankCardId() {
        return bankCardId;
    }

    public void setBankCardId(String bankCardId) {
        this.bankCardId = bankCardId;
    }
}
