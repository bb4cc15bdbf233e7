/*
 * A plain data holder in which each field has one getter and one setter that pass the value
 * through unchanged, with no checks, so any field is null until it is set.
 */
package com.zalberia.api.entity;

import java.util.List;

/**
 * One customs document (ID card or passport) of CERTIFICATE_LIST.
 */
public class Certificate {

    private String certificateId;

    private String certificateType;

    private String licenseNumber;

    private String nickname;

    /**
     * Photo URLs; the first one is shown.
     */
    private List<String> photoArray;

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
     * Returns the stored list itself, so a caller that edits it edits this object. The list is
     * null until set and may be empty, in which case there is no first photo to show.
     */
    public List<String> getPhotoArray() {
        return photoArray;
    }

    public void setPhotoArray(List<String> photoArray) {
        this.photoArray = photoArray;
    }
}
