/*
 * Request adding an attraction group id to everything BankCardListRequest already carries. The id
 * is null until set.
 */
package com.zalberia.api.request;

public class AttractionsGroupRequest extends BankCardListRequest{

    /**
     * 景点组合id
     */
    private String attractionsGroupId;

    public String getAttractionsGroupId() {
        return attractionsGroupId;
    }

    public void setAttractionsGroupId(String attractionsGroupId) {
        this.attractionsGroupId = attractionsGroupId;
    }
}
