package com.zalberia.api.response;

import com.zalberia.common.net.ApiResponse;

/**
 * Reply of SMS_SEND and PAY_PASSWORD_SMS_SEND.
 */
public class SmsSendResponse extends ApiResponse {

    /**
     * The phone the code was sent to.
     */
    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
