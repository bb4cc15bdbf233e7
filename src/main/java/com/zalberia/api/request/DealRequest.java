package com.zalberia.api.request;

/**
 * One page of the deal history between two dates ("yyyy-MM-dd", empty for no limit).
 */
public class DealRequest extends PageRequest {

    private String startTime;
    private String endTime;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
