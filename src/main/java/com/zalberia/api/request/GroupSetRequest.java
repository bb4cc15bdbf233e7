package com.zalberia.api.request;

/**
 * Signs the user up for a set of the tour group.
 */
public class GroupSetRequest extends ProductSetRequest {

    private String groupId;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
