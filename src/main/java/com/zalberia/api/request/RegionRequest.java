package com.zalberia.api.request;

/**
 * One page of the items of a region: its toilets, or its attractions (AttractionListRequest).
 */
public class RegionRequest extends PageRequest {

    private String regionId;
    private String regionLevel;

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
