package com.zalberia.api.request;

/**
 * One page of attractions, of a region or matching a keyword.
 */
public class AttractionListRequest extends RegionRequest {

    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
