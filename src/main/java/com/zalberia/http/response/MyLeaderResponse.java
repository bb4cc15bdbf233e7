/*
 * BaseResponse describing one leader with four strings and an int, each behind a plain getter and
 * setter; nothing is checked or derived.
 */
package com.zalberia.http.response;

import com.zalberia.common.volley.BaseResponse;

/**
 * leaderSex 1 male, 2 female.
 */
public class MyLeaderResponse extends BaseResponse {
    private String leaderId;
    private String leaderName;
    private String leaderPhone;
    /**
     * An int, so a value never set reads 0, which is neither of the two codes above; any value is
     * accepted by the setter.
     */
    private int leaderSex;
    /**
     * A plain string, like the other leader fields; its form is not checked here.
     */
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

    public int getLeaderSex() {
        return leaderSex;
    }

    public void setLeaderSex(int leaderSex) {
        this.leaderSex = leaderSex;
    }

    public String getLeaderHead() {
        return leaderHead;
    }

    public void setLeaderHead(String leaderHead) {
        this.leaderHead = leaderHead;
    }
}
