package com.zalberia.api.response;

import com.zalberia.common.net.ApiResponse;

/**
 * The logged-in user: the LOGIN reply, stored whole in the preferences. USER_INFO replies are
 * copied into it.
 */
public class UserInfo extends ApiResponse {

    private String userId;

    /**
     * The session the server issued at login.
     */
    private String token;

    private String nickname;

    private String passportNo;

    private String phone;

    private String headImage;

    private int sex;

    /**
     * 1 once a payment password is set.
     */
    private int isPaymentPassword;

    /**
     * 1 once a collection card is bound.
     */
    private int bindCollection;

    private String groupId;

    /**
     * The user's points (the old layer's My tab shows them).
     */
    private int integral;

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

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPassportNo() {
        return passportNo;
    }

    public void setPassportNo(String passportNo) {
        this.passportNo = passportNo;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getIsPaymentPassword() {
        return isPaymentPassword;
    }

    public void setIsPaymentPassword(int isPaymentPassword) {
        this.isPaymentPassword = isPaymentPassword;
    }

    public int getBindCollection() {
        return bindCollection;
    }

    public void setBindCollection(int bindCollection) {
        this.bindCollection = bindCollection;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }
}
