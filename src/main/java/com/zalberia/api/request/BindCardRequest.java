/*
 * Carries the card, its bank and kind codes, the holder's document and phone for binding, on top
 * of the inherited user and session. Each field passes through a plain getter and setter.
 */
package com.zalberia.api.request;

/**
 * Binds a verified bank card to the user.
 */
public class BindCardRequest extends BankCardListRequest {

    private String phone;

    /**
     * cardType and bankType are int codes of the same kind BankCard holds, so values read from a
     * BankCard fit here unchanged.
     */
    private int cardType;

    private int bankType;

    /**
     * The full card number, whereas BankCard keeps only the tail digits.
     */
    private String cardNumber;

    /**
     * A String, as in Certificate, so a document's type and license number can be copied across
     * without conversion.
     */
    private String certificateType;

    private String licenseNumber;

    private String nickname;

    /**
     * 1 makes it the default card.
     */
    private int defaultCard;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public int getBankType() {
        return bankType;
    }

    public void setBankType(int bankType) {
        this.bankType = bankType;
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

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public void setLicenseNumber(String licenseNumber) {
        this.licenseNumber = licenseNumber;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Stays 0 when unset, so only an explicit setDefaultCard(1) asks for the new card to be the
     * default.
     */
    public int getDefaultCard() {
        return defaultCard;
    }

    public void setDefaultCard(int defaultCard) {
        this.defaultCard = defaultCard;
    }
}
