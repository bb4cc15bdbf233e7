/*
 * Response body describing one attraction group: its id, name, introduction, unit price, payer and
 * sign-up counts, and the attractions it contains. It extends ApiResponse, so it carries whatever
 * that base adds alongside these fields. Prices and counts are held as strings and are never
 * parsed here. The group's members are AttractionItem objects in attractionsList, which stays null
 * until set.
 */
package com.zalberia.api.request;

import com.zalberia.common.net.ApiResponse;

import java.util.List;

/**
 * Although this class sits with the requests, it extends ApiResponse and is filled as a response
 * body.
 */
public class AttractionsGroupInfo extends ApiResponse {

    /**
     * 景点组合id
     */
    private String attractionsGroupId;

    /**
     * 参加人數
     */
    private String payNum;

    /**
     * 報名人數
     */
    private String signUpNum;

    /**
     * 简介
     */
    private String introduction;

    /**
     * 单价
     */
    private String unitPrice;

    /**
     * 景点组合名称
     */
    private String attractionsGroupName;

    private String templateId;

    /**
     * 景点组合列表
     */
    private List<AttractionItem> attractionsList;

    public String getAttractionsGroupId() {
        return attractionsGroupId;
    }

    public void setAttractionsGroupId(String attractionsGroupId) {
        this.attractionsGroupId = attractionsGroupId;
    }

    public String getPayNum() {
        return payNum;
    }

    public void setPayNum(String payNum) {
        this.payNum = payNum;
    }

    public String getSignUpNum() {
        return signUpNum;
    }

    public void setSignUpNum(String signUpNum) {
        this.signUpNum = signUpNum;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    /**
     * unitPrice is a string, so multiplying it by payNum or signUpNum needs both to be parsed
     * first.
     */
    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getAttractionsGroupName() {
        return attractionsGroupName;
    }

    public void setAttractionsGroupName(String attractionsGroupName) {
        this.attractionsGroupName = attractionsGroupName;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's edits change this object's
     * attractions.
     */
    public List<AttractionItem> getAttractionsList() {
        return attractionsList;
    }

    /**
     * Keeps the caller's list reference as is. A null argument leaves the group with no list
     * rather than an empty one.
     */
    public void setAttractionsList(List<AttractionItem> attractionsList) {
        this.attractionsList = attractionsList;
    }

    /**
     * One attraction inside the group. It is static, so it can be built without an outer
     * AttractionsGroupInfo instance. All three of its fields are strings that default to null.
     */
    public static class AttractionItem {

        /**
         * 景点id
         */
        private String attractionsId;

        /**
         * 景点名称
         */
        private String attractionsName;

        /**
         * 景点图片
         */
        private String attractionsImage;

        public String getAttractionsId() {
            return attractionsId;
        }

        public void setAttractionsId(String attractionsId) {
            this.attractionsId = attractionsId;
        }

        public String getAttractionsName() {
            return attractionsName;
        }

        public void setAttractionsName(String attractionsName) {
            this.attractionsName = attractionsName;
        }

        public String getAttractionsImage() {
            return attractionsImage;
        }

        public void setAttractionsImage(String attractionsImage) {
            this.attractionsImage = attractionsImage;
        }
    }
}
