package com.zalberia.http.bean;

/**
 * A buyer's evaluation of a commodity: who, how many stars (a decimal number as text) and what.
 */
public class SayBean {
    private String nickname;
    private String evaluateStarRating;
    private String evaluateContext;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getEvaluateStarRating() {
        return evaluateStarRating;
    }

    public void setEvaluateStarRating(String evaluateStarRating) {
        this.evaluateStarRating = evaluateStarRating;
    }

    public String getEvaluateContext() {
        return evaluateContext;
    }

    public void setEvaluateContext(String evaluateContext) {
        this.evaluateContext = evaluateContext;
    }
}
