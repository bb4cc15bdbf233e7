package com.zalberia.api.request;

import com.zalberia.common.net.HttpClient;

/**
 * Sets a new login password, proven by an SMS code or by a session of the card check (the other one
 * is null). Sent before login, so it extends HttpClient.
 */
public class ResetPasswordRequest extends HttpClient {

    private String phone;
    private String messageCode;
    private String password;
    private String session;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMessageCode() {
        return messageCode;
    }

    public void setMessageCode(String messageCode) {
        this.messageCode = messageCode;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }
}
