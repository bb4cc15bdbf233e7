package com.zalberia.api.response;

import com.zalberia.common.net.ApiResponse;

/**
 * The session that allows setting a new payment password.
 */
public class ResetPayPasswordIdResponse extends ApiResponse {

    private String session;

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }
}
