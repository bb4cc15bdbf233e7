/*
 * Gathers every value of a payment to a leader in one object: the leader, the amount, a payment
 * password, card data, the card holder's name, phone and identity document, a context string and a
 * payBankCardId. All fields are plain values that the getters and setters pass through unchanged,
 * on top of BaseTokenRequest. Nothing here checks that any field is set or consistent with
 * another.
 */
package com.zalberia.http.request;

public class PayToLeaderRequest extends BaseTokenRequest {
    private String leaderId;
    private String paymentPassword;
    private String bankCard;
    private String bankCode;
    private String name;
    private String phone;
    /**
     * documentsTypeId and idCardNo are separate strings, and the bean does not check the number
     * against the document type.
     */
    private String documentsTypeId;
    private String idCardNo;
    private String context;
    private String payBankCardId;
    /**
     * isCredit is an int that defaults to 0 when unset. Nothing here ties it to periodValidity or
     * vcn2.
     */
    private int isCredit;
    private String periodValidity;
    private String vcn2;
    /**
     * money is a float, so an amount such as 0.1 is stored as the nearest binary float rather than
     * exactly. It defaults to 0.0 when unset.
     */
    private float money;

    public String getLeaderId() {
        return leaderId;
    }

    public void setLeaderId(String leaderId) {
        this.leaderId = leaderId;
    }

    public String getPaymentPassword() {
        return paymentPassword;
    }

    public void setPaymentPassword(String paymentPassword) {
        this.paymentPassword = paymentPassword;
    }

    public String getBankCard() {
        return bankCard;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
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

    public String getDocumentsTypeId() {
        return documentsTypeId;
    }

    public void setDocumentsTypeId(String documentsTypeId) {
        this.documentsTypeId = documentsTypeId;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getPayBankCardId() {
        return payBankCardId;
    }

    public void setPayBankCardId(String payBankCardId) {
        this.payBankCardId = payBankCardId;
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

    public float getMoney() {
        return money;
    }

    public void setMoney(float money) {
        this.money = money;
    }
}
