/*
 * A paged request, through BasePageRequest, narrowed by one regionId string.
 */
package com.zalberia.http.request;

public class ShopListRequest extends BasePageRequest {
    private String regionId;

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }
}
