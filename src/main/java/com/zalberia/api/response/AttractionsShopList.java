/*
 * Holds a response that carries two separate lists, one of ShopInfo records and one of
 * AttractionInfo records, on top of whatever ApiResponse supplies. Both nested types are plain
 * value holders. Each field has one getter and one setter, with no validation, defaults or derived
 * values, so data goes in through the setters and comes back out unchanged. Reference fields stay
 * null until set. The getters hand back the same list object that was stored, so a caller that
 * changes a returned list changes what this response holds.
 */
package com.zalberia.api.response;

import com.zalberia.common.net.ApiResponse;
import java.util.List;

public class AttractionsShopList extends ApiResponse {

    /**
     * This stays null until setShopArray is called, and an empty list and a null list are
     * different states here, so callers that iterate it need a null check.
     */
    private List<ShopInfo> shopArray;

    /**
     * Kept apart from shopArray: nothing links an attraction to a shop, and either list can be set
     * or left null on its own.
     */
    private List<AttractionInfo> attractionsArray;

    public List<ShopInfo> getShopArray() {
        return shopArray;
    }

    public void setShopArray(List<ShopInfo> shopArray) {
        this.shopArray = shopArray;
    }

    public List<AttractionInfo> getAttractionsArray() {
        return attractionsArray;
    }

    public void setAttractionsArray(List<AttractionInfo> attractionsArray) {
        this.attractionsArray = attractionsArray;
    }

    /**
     * One attraction entry. Every field, including the counts in pageviews and likeNum, is stored
     * as text, so any sorting or arithmetic on those values needs the caller to parse them first.
     */
    public static class AttractionInfo {

        private String pageviews;
        private String attractionsId;
        private String attractionsName;
        private String attractionsNameEn;
        private String likeNum;
        private String recommend;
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

        public String getAttractionsNameEn() {
            return attractionsNameEn;
        }

        public void setAttractionsNameEn(String attractionsNameEn) {
            this.attractionsNameEn = attractionsNameEn;
        }

        public String getLikeNum() {
            return likeNum;
        }

        public void setLikeNum(String likeNum) {
            this.likeNum = likeNum;
        }

        public String getRecommend() {
            return recommend;
        }

        public void setRecommend(String recommend) {
            this.recommend = recommend;
        }

        public String getAttractionsImage() {
            return attractionsImage;
        }

        public void setAttractionsImage(String attractionsImage) {
            this.attractionsImage = attractionsImage;
        }

        public String getPageviews() {
            return pageviews;
        }

        public void setPageviews(String pageviews) {
            this.pageviews = pageviews;
        }
    }

    /**
     * One shop entry. The flag-like fields isSign, selfSupport and directMail are Strings here,
     * while CommodityInfo declares selfSupport and directMail as int, so code that moves a value
     * between the two types must convert it.
     */
    public static class ShopInfo {

        private String shopId;
        private String shopName;
        private String shopSubtitle;
        private String informationShop;
        private String advanceBuy;
        private String shopBigImage;
        private String isSign;

        private String selfSupport;
        private String directMail;


        public String getDirectMail() {
            return directMail;
        }

        public void setDirectMail(String directMail) {
            this.directMail = directMail;
        }

        public String getSelfSupport() {
            return selfSupport;
        }

        public void setSelfSupport(String selfSupport) {
            this.selfSupport = selfSupport;
        }

        public String getIsSign() {
            return isSign;
        }

        public void setIsSign(String isSign) {
            this.isSign = isSign;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getShopSubtitle() {
            return shopSubtitle;
        }

        public void setShopSubtitle(String shopSubtitle) {
            this.shopSubtitle = shopSubtitle;
        }

        public String getShopBigImage() {
            return shopBigImage;
        }

        public void setShopBigImage(String shopBigImage) {
            this.shopBigImage = shopBigImage;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getInformationShop() {
            return informationShop;
        }

        public void setInformationShop(String informationShop) {
            this.informationShop = informationShop;
        }

        public String getAdvanceBuy() {
            return advanceBuy;
        }

        public void setAdvanceBuy(String advanceBuy) {
            this.advanceBuy = advanceBuy;
        }



    }
}
