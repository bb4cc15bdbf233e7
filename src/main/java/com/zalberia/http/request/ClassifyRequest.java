/*
 * A BaseTokenRequest that adds only regionId, a string left null until set.
 */
package com.zalberia.http.request;

public class ClassifyRequest extends BaseTokenRequest {
    private String regionId;

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }
}
