package com.zalberia.api.response;

import com.zalberia.common.net.ApiResponse;

/**
 * Reply of SMS_SEND, code and msg only.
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
