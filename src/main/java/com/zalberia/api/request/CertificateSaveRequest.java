package com.zalberia.api.request;

import com.zalberia.common.base.FieldMarker;

/**
 * Saves the data and photos of an existing customs document: a passport (CERTIFICATE_SAVE) or an
 * ID card (UPDATE_ID_CARD).
 */
public class CertificateSaveRequest extends BankCardListRequest {

    private String certificateId;

    private String licenseNumber;

    private String nickname;

    /**
     * Local photo paths (an ID card's front and back), uploaded and replaced by their URLs when
     * sent through RequestBuilder.upload.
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
