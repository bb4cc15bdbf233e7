/*
 * Carries one context string beside the fields BaseTokenRequest already holds.
 */
package com.zalberia.http.request;

public class FeedBackRequest extends BaseTokenRequest {
    private String context;

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }
}
