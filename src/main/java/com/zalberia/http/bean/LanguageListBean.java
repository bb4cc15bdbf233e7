/*
 * Holds a language id and name. Implementing Serializable lets an instance be written through Java
 * serialization, so both fields must remain serializable types.
 */
package com.zalberia.http.bean;

import java.io.Serializable;

/**
 * A language of the phrase book.
 */
public class LanguageListBean implements Serializable {
    private String languageId;
    private String name;

    public String getLanguageId() {
        return languageId;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
