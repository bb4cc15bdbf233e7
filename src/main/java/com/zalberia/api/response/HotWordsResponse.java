/*
 * Holds hotArray, a plain list of strings that stays null until set; the getter returns that same
 * list rather than a copy.
 */
package com.zalberia.api.response;

import com.zalberia.common.net.ApiResponse;

import java.util.List;

/**
 * The words most searched for.
 */
public class HotWordsResponse extends ApiResponse {

    private List<String> hotArray;

    public List<String> getHotArray() {
        return hotArray;
    }

    public void setHotArray(List<String> hotArray) {
        this.hotArray = hotArray;
    }
}
