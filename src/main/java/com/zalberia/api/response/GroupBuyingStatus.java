/*
 * Reports a group purchase's start and end times and its status code. The times are longs stored
 * without any unit conversion, and all three fields read 0 until set.
 */
package com.zalberia.api.response;

import com.zalberia.common.net.ApiResponse;

public class GroupBuyingStatus extends ApiResponse{
    /**
     * 拼团开始时间
     */
    private long startTime;
    /**
     * 拼团结束时间
     */
    private long endTime;
    /**
     * 拼团状态
     */
    private int groupStatus;

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getGroupStatus() {
        return groupStatus;
    }

    public void setGroupStatus(int groupStatus) {
        this.groupStatus = groupStatus;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
