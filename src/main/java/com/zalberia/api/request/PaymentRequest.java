package com.zalberia.api.request;

/**
 * A payment with a bound card: an order (orderNo), a transfer to the tour leader (payeeId, money,
 * remarks) or attraction tickets for the group (attractionsGroupId, peopleNum, remarks). cvv and
 * validityDate (year then month, e.g. "2705") are set for a credit card without quick payment only.
 * requestNo names the payment, so that sending it again asks for its result instead of paying twice.
 */
public class PaymentRequest extends BankCardListRequest {

    private String requestNo;
    private String cardId;
    private String cvv;
    private String validityDate;
    private String payPassword;
    private String orderNo;
    private String payeeId;
    private String money;
    private String attractionsGroupId;
    private String peopleNum;
    private String remarks;

    public String getRequestNo() {
        return requestNo;
    }

    public void setRequestNo(String requestNo) {
        this.requestNo = requestNo;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getCvv() {
        return cvv;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }

    public String getValidityDate() {
        return validityDate;
    }

    public void setValidityDate(String validityDate) {
        this.validityDate = validityDate;
    }

    public String getPayPassword() {
        return payPassword;
    }

    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPayeeId() {
        return payeeId;
    }

    public void setPayeeId(String payeeId) {
        this.payeeId = payeeId;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getAttractionsGroupId() {
        return attractionsGroupId;
    }

    public void setAttractionsGroupId(String attractionsGroupId) {
        this.attractionsGroupId = attractionsGroupId;
    }

    public String getPeopleNum() {
        return peopleNum;
    }

    public void setPeopleNum(String peopleNum) {
        this.peopleNum = peopleNum;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
