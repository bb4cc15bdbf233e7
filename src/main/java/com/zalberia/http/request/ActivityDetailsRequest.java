/*
 * Sends one activityId on top of everything BaseTokenRequest carries.
 */
package com.zalberia.http.request;

public class ActivityDetailsRequest extends BaseTokenRequest {
    private String activityId;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }
}
