/*
 * Extends the cart model with an order's delivery and identity fields. addressId names a stored
 * address, while receiver, receiverPhone, receiverAddress and zipCode spell one out. photoArray is
 * the only field marked with FieldMarker.
 */
package com.zalberia.api.request;

import com.zalberia.common.base.FieldMarker;

/**
 * Places the previewed order (the cart of CartModels). Direct mail adds the receiver and a customs
 * document.
 */
public class SubmitOrderRequest extends CartModels {

    /**
     * The id AddressResponse returns for a saved address.
     */
    private String addressId;

    private String receiver;

    private String receiverPhone;

    private String receiverAddress;

    /**
     * zipCode is a string, so leading zeros are kept.
     */
    private String zipCode;

    /**
     * certificateId, certificateType, licenseNumber and nickname describe the document and its
     * holder; the last three also appear on ResetPayPasswordIdRequest.
     */
    private String certificateId;

    private String certificateType;

    private String licenseNumber;

    private String nickname;

    /**
     * Photos of the document; local paths are uploaded and replaced by their URLs when sent through
     * RequestBuilder.upload.
     */
    @FieldMarker
    private String[] photoArray;

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getCertificateId() {
        return certificateId;
    }

    public void setCertificateId(String certificateId) {
        this.certificateId = certificateId;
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
     * Returns the stored array itself, so a change a caller makes to an element shows in this
     * request too.
     */
    public String[] getPhotoArray() {
        return photoArray;
    }

    /**
     * Keeps the caller's array, not a copy, so later edits to that array reach this request as
     * well.
     */
    public void setPhotoArray(String[] photoArray) {
        this.photoArray = photoArray;
    }
}
