package com.zalberia.api.response;

import com.zalberia.common.net.ApiResponse;

/**
 * The tour group a passport number belongs to (REGISTER_PROVING); it is handed to the registration
 * screen in an Intent. startTime is in epoch milliseconds.
 */
public class GroupInfo extends ApiResponse {

    private String groupName;
    private long startTime;
    private String phone;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * The bean GroupTour.groupInfoBean holds; no caller reads its members.
     */
    public static class GroupInfoBean {
    }
}
