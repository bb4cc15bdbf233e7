/*
 * Request adding an array of certificate types and an int check value to BankCardListRequest's
 * fields.
 */
package com.zalberia.api.request;

public class CertificateCheckRequest extends BankCardListRequest {
    private String[] certificateTypeArray;// 证件类型
    private int check;

    public String[] getCertificateTypeArray() {
        return certificateTypeArray;
    }

    /**
     * Keeps the caller's array itself, so later edits to that array show through here.
     */
    public void setCertificateTypeArray(String[] certificateTypeArray) {
        this.certificateTypeArray = certificateTypeArray;
    }

    public int getCheck() {
        return check;
    }

    public void setCheck(int check) {
        this.check = check;
    }
}
