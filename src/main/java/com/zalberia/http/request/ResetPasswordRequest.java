package com.zalberia.http.request;

/**
 * Sets a new login password after the SMS check of FindPasswordActivity; the user is not
 * logged in, so it carries no session.
 */
public class ResetPasswordRequest {
    private String phone;
    private int role;
    private String password;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
