package com.zalberia.yunyoupayment.bean.request;

import com.zalberia.http.request.BaseTokenRequest;

/**
 * Binds a card: periodValidity (yymm) and vcn2 (CVV) are PasswordEncoder.encode digests.
 */
public class AddBankCardRequest extends BaseTokenRequest {
    private String bankCardNo;
    private String bankCode;
    private String name;
    private String phone;
    private String idCardNo;
    private String documentsTypeId;
    private int isCredit;
    private String periodValidity;
    private String vcn2;
    private int cardType;

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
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

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getDocumentsTypeId() {
        return documentsTypeId;
    }

    public void setDocumentsTypeId(String documentsTypeId) {
        this.documentsTypeId = documentsTypeId;
    }

    public int getIsCredit() {
        return isCredit;
    }

    public void setIsCredit(int isCredit) {
        this.isCredit = isCredit;
    }

    public String getPeriodValidity() {
        return periodValidity;
    }

    public void setPeriodValidity(String periodValidity) {
        this.periodValidity = periodValidity;
    }

    public String getVcn2() {
        return vcn2;
    }

    public void setVcn2(String vcn2) {
        this.vcn2 = vcn2;
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }
}
