/*
 * Holds one evaluation in three fields, each with a getter and setter that pass the value through
 * unchanged.
 */
package com.zalberia.api.entity;

import java.io.Serializable;

/**
 * One evaluation of a commodity in CommodityInfo, which travels in fragment arguments, so it is
 * Serializable.
 */
public class EvaluateInfo implements Serializable {

    private String evaluateName;
    private String evaluateContext;
    /**
     * A float, so half-star values such as 3.5 fit. Nothing here limits the range, and an unset
     * rating reads 0.
     */
    private float evaluateStarRating;

    public String getEvaluateName() {
        return evaluateName;
    }

    public void setEvaluateName(String evaluateName) {
        this.evaluateName = evaluateName;
    }

    public String getEvaluateContext() {
        return evaluateContext;
    }

    public void setEvaluateContext(String evaluateContext) {
        this.evaluateContext = evaluateContext;
    }

    public float getEvaluateStarRating() {
        return evaluateStarRating;
    }

    public void setEvaluateStarRating(float evaluateStarRating) {
        this.evaluateStarRating = evaluateStarRating;
    }
}
