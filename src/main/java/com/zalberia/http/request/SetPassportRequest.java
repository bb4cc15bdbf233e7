/*
 * Adds a userName and a passport string to BaseTokenRequest. Both stay null until set, and neither
 * is checked for format here.
 */
package com.zalberia.http.request;

public class SetPassportRequest extends BaseTokenRequest {
    private String userName;
    private String passport;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassport() {
        return passport;
    }

    public void setPassport(String passport) {
        this.passport = passport;
    }
}
