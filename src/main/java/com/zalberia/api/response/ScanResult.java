package com.zalberia.api.response;

import java.io.Serializable;

/**
 * The content of a scanned tour group QR code; it comes back from the scanner in an Intent.
 */
public class ScanResult implements Serializable {

    private String groupId;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
