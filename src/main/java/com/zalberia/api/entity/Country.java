package com.zalberia.api.entity;

/**
 * A region of the region lists, sorted by its first letter.
 */
public class Country {

    private String firstLetter;

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }
}
