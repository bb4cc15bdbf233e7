package com.zalberia.api.request;

import com.zalberia.common.base.FieldMarker;

/**
 * Saves the data and photos of an existing ID card document.
 */
public class UploadIdRequest extends BankCardListRequest {

    private String certificateId;

    private String licenseNumber;

    private String nickname;

    /**
     * Front and back photo paths, uploaded and replaced by their URLs when sent through
     * RequestBuilder.upload.
     */
    @FieldMarker
    private String[] photoArray;

    public String getCertificateId() {
        return certificateId;
    }

    public void setCertificateId(String certificateId) {
        this.certificateId = certificateId;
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

    public String[] getPhotoArray() {
        return photoArray;
    }

    public void setPhotoArray(String[] photoArray) {
        this.photoArray = photoArray;
    }
}
