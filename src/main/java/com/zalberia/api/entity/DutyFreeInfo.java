package com.zalberia.api.entity;

/**
 * A duty-free shop of DUTY_FREE_LIST with the page that shows it.
 */
public class DutyFreeInfo {

    private String dutyFreeName;
    private String URL;

    public String getDutyFreeName() {
        return dutyFreeName;
    }

    public void setDutyFreeName(String dutyFreeName) {
        this.dutyFreeName = dutyFreeName;
    }

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }
}
