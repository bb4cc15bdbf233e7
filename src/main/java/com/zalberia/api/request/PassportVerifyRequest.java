package com.zalberia.api.request;

import com.zalberia.common.net.HttpClient;

/**
 * Proves the user by real name and passport number to reset a forgotten password. Sent before
 * login, so it extends HttpClient.
 */
public class PassportVerifyRequest extends HttpClient {

    private String phone;
    private String nickname;
    private String passportNo;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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
}
