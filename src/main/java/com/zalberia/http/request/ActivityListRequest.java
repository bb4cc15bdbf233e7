/*
 * A paged request, through BasePageRequest, narrowed by regionId and activityType. Both filters
 * are strings and stay null when not set.
 */
package com.zalberia.http.request;

public class ActivityListRequest extends BasePageRequest {
    private String regionId;
    private String activityType;

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }
}
