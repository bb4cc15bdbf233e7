/*
 * Response carrying the evaluation id alongside whatever ApiResponse holds. The id is null if it
 * was never set.
 */
package com.zalberia.api.response;

import com.zalberia.common.net.ApiResponse;

public class EvaluateResponse extends ApiResponse {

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
