/*
 * A BaseTokenRequest naming one leader by leaderId, a string that is null until set.
 */
package com.zalberia.http.request;

public class InitLeaderPayRequest extends BaseTokenRequest {
    private String leaderId;

    public String getLeaderId() {
        return leaderId;
    }

    public void setLeaderId(String leaderId) {
        this.leaderId = leaderId;
    }
}
