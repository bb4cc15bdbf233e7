/*
 * Carries two strings, password and newPassword, beside BaseTokenRequest's fields. The bean does
 * not compare them, so equal values are passed on unchanged.
 */
package com.zalberia.http.request;

public class SetPasswordRequest extends BaseTokenRequest {
    private String password;
    private String newPassword;

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
