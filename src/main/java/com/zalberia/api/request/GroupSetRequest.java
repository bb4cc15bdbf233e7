package com.zalberia.api.request;

/**
 * Signs the user up for a set of the tour group.
 */
public class GroupSetRequest extends BankCardListRequest {

    private String groupId;
    private String setId;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getSetId() {
        return setId;
    }

    public void setSetId(String setId) {
        this.setId = setId;
    }
}
