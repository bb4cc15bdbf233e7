/*
 * Holds five strings, and a caller sets only those its check needs; the rest stay null because
 * nothing here gives defaults. Extends HttpClient directly, as the other pre-login requests do.
 */
package com.zalberia.api.request;

import com.zalberia.common.net.HttpClient;

/**
 * Registration and SMS code checks, all sent before login.
 */
public class SmsVerifyRequest extends HttpClient {

    private String phone;
    private String messageCode;
    /**
     * passportNo with nickname is the pair PassportVerifyRequest also sends, there alongside
     * phone.
     */
    private String passportNo;
    private String nickname;
    /**
     * There is no session field here, unlike ResetPasswordRequest.
     */
    private String password;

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

    public String getPassportNo() {
        return passportNo;
    }

    public void setPassportNo(String passportNo) {
        this.passportNo = passportNo;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
