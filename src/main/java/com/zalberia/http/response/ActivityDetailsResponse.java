package com.zalberia.http.response;

import com.zalberia.common.volley.BaseResponse;

/**
 * The page of an activity; isCollection 1 means the user has not collected it.
 */
public class ActivityDetailsResponse extends BaseResponse {
    private String url;
    private int isCollection;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(int isCollection) {
        this.isCollection = isCollection;
    }
}
