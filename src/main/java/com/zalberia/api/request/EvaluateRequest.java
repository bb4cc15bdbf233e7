/*
 * Request building on SoftTextRequest, so it carries a soft-text id plus this evaluation id.
 */
package com.zalberia.api.request;

public class EvaluateRequest extends SoftTextRequest {

    /**
     * 評論id
     */
    private String evaluateId;

    public String getEvaluateId() {
        return evaluateId;
    }

    public void setEvaluateId(String evaluateId) {
        this.evaluateId = evaluateId;
    }
}
