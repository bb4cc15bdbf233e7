package com.zalberia.yunyoupayment.adapter.bean;

import com.manymobi.ljj.adapter.bean.AdapterItem;

import java.io.Serializable;

/**
 * An identity document for customs clearance: an ID card or a passport with its photos.
 * Serializable, because it travels in Intents.
 */
public class CustomsDocument implements AdapterItem, Serializable {
    private String id;
    private String name;
    private String idNumber;
    private String passportNumber;
    private String[] photos;
    /**
     * Whether the document passed the audit.
     */
    private boolean approved;

    /**
     * The certificate id; a document entered on this device has none yet.
     */
    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getPassportNumber() {
        return passportNumber;
    }

    public void setPassportNumber(String passportNumber) {
        this.passportNumber = passportNumber;
    }

    public String[] getPhotos() {
        return photos;
    }

    public void setPhotos(String[] photos) {
        this.photos = photos;
    }

    public boolean isApproved() {
        return approved;
    }

    public void setApproved(boolean approved) {
        this.approved = approved;
    }
}
