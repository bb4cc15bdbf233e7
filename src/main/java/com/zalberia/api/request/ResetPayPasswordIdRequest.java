/*
 * Holds five strings about one bound card and its holder, with no checks or defaults, so each
 * stays null until its setter runs.
 */
package com.zalberia.api.request;

/**
 * Proves the card holder to reset the payment password.
 */
public class ResetPayPasswordIdRequest extends BankCardListRequest {

    /**
     * cardId is the card's id as BindCardResponse returns it, while cardNumber below is the number
     * itself.
     */
    private String cardId;
    private String nickname;
    /**
     * licenseNumber and certificateType also appear on SubmitOrderRequest, where they describe the
     * customs document.
     */
    private String licenseNumber;
    private String cardNumber;
    private String certificateType;

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public void setLicenseNumber(String licenseNumber) {
        this.licenseNumber = licenseNumber;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getCertificateType() {
        return certificateType;
    }

    public void setCertificateType(String certificateType) {
        this.certificateType = certificateType;
    }
}
