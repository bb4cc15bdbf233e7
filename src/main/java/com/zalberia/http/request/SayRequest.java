package com.zalberia.http.request;

public class SayRequest extends BaseTokenRequest {
    private String orderId;
    private String evaluateStarRating;
    private String evaluateContext;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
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
