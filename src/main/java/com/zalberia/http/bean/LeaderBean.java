/*
 * Carries one leader's id, name, phone and head image as strings, which the getters and setters
 * pass through unchanged.
 */
package com.zalberia.http.bean;

/**
 * A tour leader the user can choose for an order.
 */
public class LeaderBean {
    /**
     * Every field is null until its setter is called.
     */
    private String leaderId;
    private String leaderName;
    /**
     * The phone is kept as a String exactly as set, so leading zeros or a plus sign survive; no
     * format check happens here.
     */
    private String leaderPhone;
    private String leaderHead;

    public String getLeaderId() {
        return leaderId;
    }

    public void setLeaderId(String leaderId) {
        this.leaderId = leaderId;
    }

    public String getLeaderName() {
        return leaderName;
    }

    public void setLeaderName(String leaderName) {
        this.leaderName = leaderName;
    }

    public String getLeaderPhone() {
        return leaderPhone;
    }

    public void setLeaderPhone(String leaderPhone) {
        this.leaderPhone = leaderPhone;
    }

    public String getLeaderHead() {
        return leaderHead;
    }

    public void setLeaderHead(String leaderHead) {
        this.leaderHead = leaderHead;
    }
}
