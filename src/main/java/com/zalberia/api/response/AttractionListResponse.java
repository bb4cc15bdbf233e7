/*
 * Paged response whose items are AttractionDetail objects, passed through PageResult's type
 * parameter. Each detail holds an attraction's id, name, English name, introduction, cover image,
 * page views, like count and recommend value. Every detail field is a string, including the
 * counts, so callers must parse them before comparing or summing. Paging itself comes entirely
 * from PageResult.
 */
package com.zalberia.api.response;

/**
 * Names PageResult by its fully qualified name instead of importing it. The item type is the
 * nested class below.
 */
public class AttractionListResponse extends com.zalberia.common.net.PageResult<AttractionListResponse.AttractionDetail> {

    /**
     * Static nested class, so PageResult can build instances without an outer response object.
     * Each field is null until set.
     */
    public static class AttractionDetail {

        /**
         * 景点id
         */
        private String attractionsId;

        /**
         * 景点名稱
         */
        private String attractionsName;

        /**
         * 景点英文名称
         */
        private String attractionsNameEn;

        /**
         * 景点简介
         */
        private String introduction;

        /**
         * 浏览量
         */
        private String pageviews;

        /**
         * 点赞量
         */
        private String likeNum;

        /**
         * 景点封面图
         */
        private String attractionsImage;

        /**
         * 是否推荐
         */
        private String recommend;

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

        public String getAttractionsNameEn() {
            return attractionsNameEn;
        }

        public void setAttractionsNameEn(String attractionsNameEn) {
            this.attractionsNameEn = attractionsNameEn;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        /**
         * Page views arrive as text, so sorting by it as a string would place "9" after "10".
         * Parse it before ordering.
         */
        public String getPageviews() {
            return pageviews;
        }

        public void setPageviews(String pageviews) {
            this.pageviews = pageviews;
        }

        /**
         * Like the page-view count, the like count is a string and needs parsing before any
         * arithmetic.
         */
        public String getLikeNum() {
            return likeNum;
        }

        public void setLikeNum(String likeNum) {
            this.likeNum = likeNum;
        }

        public String getAttractionsImage() {
            return attractionsImage;
        }

        public void setAttractionsImage(String attractionsImage) {
            this.attractionsImage = attractionsImage;
        }

        /**
         * recommend is a string, not a boolean, and this class does not check which values it may
         * hold.
         */
        public String getRecommend() {
            return recommend;
        }

        public void setRecommend(String recommend) {
            this.recommend = recommend;
        }
    }
}
