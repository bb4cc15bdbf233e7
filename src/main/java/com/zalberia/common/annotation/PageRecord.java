/*
 * Holds a tracked page's name, copied from its TrackPage annotation, and the time its current
 * visit began, which TrackingCallbacks stores and reads.
 */
package com.zalberia.common.annotation;

public class PageRecord {
    private long startTime;
    private String pageName;

    public PageRecord() {
    }

    public PageRecord(TrackPage trackPage) {
        this.pageName = trackPage.pageName();
    }

    public long getStartTime() {
        return this.startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getPageName() {
        return this.pageName;
    }
}
