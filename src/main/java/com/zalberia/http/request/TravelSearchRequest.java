/*
 * A BaseTokenRequest holding a regionId and a search keyword. Both strings are stored unchanged,
 * and an empty or null keyword is passed on as is.
 */
package com.zalberia.http.request;

public class TravelSearchRequest extends BaseTokenRequest {
    private String regionId;
    private String keyword;

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
