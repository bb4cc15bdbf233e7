package com.zalberia.api.response;

import com.zalberia.common.net.ApiResponse;

/**
 * The passport number the tour group holds for a member.
 */
public class PassportInfo extends ApiResponse {

    private String passportNo;

    public String getPassportNo() {
        return passportNo;
    }

    public void setPassportNo(String passportNo) {
        this.passportNo = passportNo;
    }
}
