/*
 * Holds one regionId string, the same region id that RegionRequest and RegionAttractionsRequest
 * carry.
 */
package com.zalberia.api.request;

public class WeatherRequest extends BankCardListRequest {

    private String regionId;

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }
}
