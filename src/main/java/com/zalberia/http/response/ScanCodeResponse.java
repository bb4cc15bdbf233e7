package com.zalberia.http.response;

import com.zalberia.common.volley.BaseResponse;

/**
 * type 1: the code is a leader's, to pay; 2: nothing to do; else the code is opened as a URL.
 */
public class ScanCodeResponse extends BaseResponse {
    private int type;
    private String leaderId;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLeaderId() {
        return leaderId;
    }

    public void setLeaderId(String leaderId) {
        this.leaderId = leaderId;
    }
}
