/*
 * Request that adds a single scenesId string to whatever BasePageRequest carries, with plain
 * accessors.
 */
package com.zalberia.http.request;

public class UsefulPhraseRequest extends BasePageRequest {
    private String scenesId;

    public String getScenesId() {
        return scenesId;
    }

    public void setScenesId(String scenesId) {
        this.scenesId = scenesId;
    }
}
