/*
 * Describes one commodity for display: its ids, link, titles, shop, carousel image URLs, tag
 * entries, and two untyped lists for ratings and specifications. The object only stores and
 * returns values; no field is parsed, checked or derived from another. Collections are kept by
 * reference, so a caller holding a list passed to a setter still shares it with this object. The
 * class is Serializable, so Java serialization succeeds only if every element of the four lists is
 * serializable as well.
 */
package com.zalberia.api.response;

import com.zalberia.common.net.ApiResponse;

import java.io.Serializable;
import java.util.List;

public class CommodityDetail extends ApiResponse implements Serializable{


    /**
     * Plain string id with no format check; it reads null until set.
     */
    private String commodityId;
    /**
     * 商品链接
     */
    private String commodityLink;


    /**
     * Held as a String rather than a number or boolean, unlike the int selfSupport in ShopInfo, so
     * moving the value between the two classes needs a conversion.
     */
    private String selfSupport;

    /**
     * Kept as text; nothing here parses it as an amount or rate.
     */
    private String tax;

    /**
     * A String here but an int in ShopInfo; compare or copy with a conversion.
     */
    private String directMail;

    /**
     * Kept as an uninterpreted string; no values are defined in this class.
     */
    private String clearance;
    /**
     * 商品副标题
     */
   private String subtitle;
    /**
     * 商品名称
     */
    private String commodityName;

    /**
     * 店铺id
     */
    private String shopId;
    /**
     * 店铺名称
     */
    private String shopName;
    /**
     * 商品轮播图
     */
    private List<String> rotationImageList;

    /**
     * 标签列表
     */
    private List<CommoditySign> signList;


    /**
     * 满意度评分列表
     */
    private List<Object> evaluateList;
    /**
     * 商品规格
     */
    private List< Object> specificationList;

    public String getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public String getCommodityLink() {
        return commodityLink;
    }

    public void setCommodityLink(String commodityLink) {
        this.commodityLink = commodityLink;
    }

    public String getSelfSupport() {
        return selfSupport;
    }

    public void setSelfSupport(String selfSupport) {
        this.selfSupport = selfSupport;
    }

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public String getDirectMail() {
        return directMail;
    }

    public void setDirectMail(String directMail) {
        this.directMail = directMail;
    }

    public String getClearance() {
        return clearance;
    }

    public void setClearance(String clearance) {
        this.clearance = clearance;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public List<String> getRotationImageList() {
        return rotationImageList;
    }

    public void setRotationImageList(List<String> rotationImageList) {
        this.rotationImageList = rotationImageList;
    }

    public List<CommoditySign> getSignList() {
        return signList;
    }

    public void setSignList(List<CommoditySign> signList) {
        this.signList = signList;
    }

    public List<Object> getEvaluateList() {
        return evaluateList;
    }

    public void setEvaluateList(List<Object> evaluateList) {
        this.evaluateList = evaluateList;
    }

    /**
     * A tag entry holding just a name and an id. It is declared Serializable, so signList elements
     * can be written along with the enclosing object; it is a separate type from SignList.Sign,
     * which also carries a color and a description.
     */
    public static class CommoditySign implements Serializable{
        /**
         * 标签名称
         */
        private String signName;
        /**
         * 标签id
         */
        private String signId;

        public String getSignName() {
            return signName;
        }

        public void setSignName(String signName) {
            this.signName = signName;
        }

        public String getSignId() {
            return signId;
        }

        public void setSignId(String signId) {
            this.signId = signId;
        }
    }

    /**
     * The accessors for specificationList follow the nested class but belong to the outer
     * CommodityDetail object.
     */
    public List<Object> getSpecificationList() {
        return specificationList;
    }

    public void setSpecificationList(List< Object> specificationList) {
        this.specificationList = specificationList;
    }
}
