/*
 * Carries the newest release's number, name, download address and notes, plus two fields the
 * client fills itself; all are plain fields with getters and setters and no checks.
 */
package com.zalberia.api.response;

import com.zalberia.common.net.ApiResponse;

/**
 * The newest app version (CHECK_VERSION). updateTime (the day the update was last offered) and
 * ignore are kept by the client.
 */
public class VersionInfo extends ApiResponse {

    /**
     * An int, unlike versionName, so ordering two versions is a numeric comparison, not a string
     * one.
     */
    private int versionCode;
    private String versionName;
    private String appDownloadUrl;
    private String updateContent;
    /**
     * Kept as a string with no format enforced here, so whoever writes it and whoever compares it
     * must agree on one.
     */
    private String updateTime;
    /**
     * False unless set, so a reply that lacks the key is not treated as ignored.
     */
    private boolean ignore;

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getAppDownloadUrl() {
        return appDownloadUrl;
    }

    public void setAppDownloadUrl(String appDownloadUrl) {
        this.appDownloadUrl = appDownloadUrl;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public boolean isIgnore() {
        return ignore;
    }

    public void setIgnore(boolean ignore) {
        this.ignore = ignore;
    }
}
