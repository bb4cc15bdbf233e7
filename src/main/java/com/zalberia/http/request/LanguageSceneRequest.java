/*
 * A BaseTokenRequest that names one language by languageId, left null until set.
 */
package com.zalberia.http.request;

public class LanguageSceneRequest extends BaseTokenRequest {
    private String languageId;

    public String getLanguageId() {
        return languageId;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }
}
