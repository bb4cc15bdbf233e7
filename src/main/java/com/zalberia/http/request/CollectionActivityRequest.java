/*
 * Names an activityId and an int operating on top of BaseTokenRequest.
 */
package com.zalberia.http.request;

public class CollectionActivityRequest extends BaseTokenRequest {
    private String activityId;
    /**
     * operating is an int code whose values are not checked here; it is 0 unless set.
     */
    private int operating;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public int getOperating() {
        return operating;
    }

    public void setOperating(int operating) {
        this.operating = operating;
    }
}
