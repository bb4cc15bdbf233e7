package com.zalberia.api.response;

/**
 * The logged-in user: the LOGIN reply, stored whole in the preferences. The profile part of
 * USER_INFO replies (UserProfile) is copied into it.
 */
public class UserInfo extends UserProfile {

    private String userId;

    /**
     * The session the server issued at login.
     */
    private String token;

    private String phone;

    private String groupId;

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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
