package com.zalberia.http.response;

import com.zalberia.common.volley.BaseResponse;

/**
 * isCollection 1 means the activity is not collected (any more).
 */
public class CollectionActivityResponse extends BaseResponse {
    private int isCollection;

    public int getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(int isCollection) {
        this.isCollection = isCollection;
    }
}
