/*
 * A paged request, via BasePageRequest, that adds a regionId string, null until set.
 */
package com.zalberia.http.request;

public class GetFirstPageMsgRequest extends BasePageRequest {
    private String regionId;

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }
}
