/*
 * Carries a newPassword string and an int type beside BaseTokenRequest's fields.
 */
package com.zalberia.http.request;

public class SaveOrUpdatePayPwdRequest extends BaseTokenRequest {
    private String newPassword;
    /**
     * type defaults to 0 and is not range-checked here.
     */
    private int type;

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
