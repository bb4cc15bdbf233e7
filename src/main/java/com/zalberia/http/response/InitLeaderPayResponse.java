/*
 * BaseResponse with five strings about a leader and a card, each behind a plain getter and setter;
 * no value is checked, parsed or derived here.
 */
package com.zalberia.http.response;

import com.zalberia.common.volley.BaseResponse;

/**
 * The leader to pay, and the id of the user's default card if there is one.
 */
public class InitLeaderPayResponse extends BaseResponse {
    /**
     * leaderId, leaderName and leaderHead describe the same leader; all three are plain strings
     * with no format check.
     */
    private String leaderId;
    private String leaderName;
    private String leaderHead;
    /**
     * Stored and returned exactly as given; this class does nothing else with passport.
     */
    private String passport;
    /**
     * Null whenever it was never set, so a caller must test for null before using it as a card id.
     */
    private String defaultCardid;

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

    public String getLeaderHead() {
        return leaderHead;
    }

    public void setLeaderHead(String leaderHead) {
        this.leaderHead = leaderHead;
    }

    public String getPassport() {
        return passport;
    }

    public void setPassport(String passport) {
        this.passport = passport;
    }

    public String getDefaultCardid() {
        return defaultCardid;
    }

    public void setDefaultCardid(String defaultCardid) {
        this.defaultCardid = defaultCardid;
    }
}
