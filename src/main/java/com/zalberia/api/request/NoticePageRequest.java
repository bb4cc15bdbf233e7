package com.zalberia.api.request;

/**
 * One page of the leader notices of a tour group.
 */
public class NoticePageRequest extends PageRequest {

    private String groupId;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
