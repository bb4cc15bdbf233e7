package com.zalberia.api.request;

import com.zalberia.common.net.HttpClient;

/**
 * The authenticated request: most requests extend it, and a bare one is sent where a call needs
 * nothing but the user. The request builder fills userId and token from the logged-in user before
 * sending.
 */
public class BankCardListRequest extends HttpClient {

    private String userId;

    /**
     * The session the server issued at login.
     */
    private String token;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
