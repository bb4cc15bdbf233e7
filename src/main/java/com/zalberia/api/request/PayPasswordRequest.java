package com.zalberia.api.request;

/**
 * Sets the payment password (payPassword). A user who has one proves it is theirs with the current
 * one (password) or with a session from the ID or SMS check; a user without one sends neither.
 */
public class PayPasswordRequest extends BankCardListRequest {

    private String password;
    private String session;
    private String payPassword;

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

    public String getPayPassword() {
        return payPassword;
    }

    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }
}
