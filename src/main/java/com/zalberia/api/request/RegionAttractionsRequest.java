/*
 * Holds three strings that name a tour group and one of its regions. Unlike RegionRequest it
 * extends BankCardListRequest, not PageRequest, so it has no currentNum or pageSize.
 */
package com.zalberia.api.request;

/**
 * Attractions and shops of one region of a tour group.
 */
public class RegionAttractionsRequest extends BankCardListRequest {

    private String groupId;
    private String regionId;
    /**
     * Kept as a string, like regionLevel in RegionRequest.
     */
    private String regionLevel;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getRegionLevel() {
        return regionLevel;
    }

    public void setRegionLevel(String regionLevel) {
        this.regionLevel = regionLevel;
    }
}
