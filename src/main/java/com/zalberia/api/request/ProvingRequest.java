package com.zalberia.api.request;

import com.zalberia.common.net.HttpClient;

/**
 * Asks for the passport number of a tour member before registration, so it extends HttpClient.
 */
public class ProvingRequest extends HttpClient {

    private String groupId;
    private String nickname;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
