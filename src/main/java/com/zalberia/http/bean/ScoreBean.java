package com.zalberia.http.bean;

/**
 * A change of the user's points: why, when, and by how many.
 */
public class ScoreBean {
    private String remark;
    private String time;
    private int score;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
