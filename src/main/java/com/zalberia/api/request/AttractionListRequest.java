package com.zalberia.api.request;

/**
 * One page of attractions, of a region or matching a keyword.
 */
public class AttractionListRequest extends PageRequest {

    private String regionId;
    private String regionLevel;
    private String keyword;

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

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
