/*
 * Extends HttpClient directly rather than BankCardListRequest, as the other requests here that are
 * sent before login do, and adds three strings that start null.
 */
package com.zalberia.api.request;

import com.zalberia.common.net.HttpClient;

/**
 * Login by account and password; registrationId is the push registration id.
 */
public class LoginRequest extends HttpClient {

    private String account;
    private String password;
    /**
     * Stored as given, with no check for null or empty.
     */
    private String registrationId;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }
}
