/*
 * Carries the data for a single commodity as one response object: names and identifiers, shop
 * fields, image references, specification and evaluation lists, sign entries, and several further
 * numeric and text values. It is a flat bean in which each field is reached only through its own
 * getter and setter, and nothing is computed or checked. Unset fields read as null for references
 * and 0 for the int fields. Because it implements Serializable, serializing an instance writes its
 * fields together, including its lists and their elements.
 */
package com.zalberia.api.response;

import com.zalberia.api.entity.CommoditySpecification;
import com.zalberia.api.entity.EvaluateInfo;
import com.zalberia.common.net.ApiResponse;
import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the shape of the class. Adding,
 * removing or retyping a field changes that value, and data serialized before such a change no
 * longer reads back. Serialization also needs every list element type and list implementation held
 * here to be serializable. ApiResponse fields are written only if ApiResponse itself is
 * Serializable.
 */
public class CommodityInfo extends ApiResponse implements Serializable {

    private List<String> rotationImageList;

    /**
     * This is an int, so an unset value reads as 0 and cannot be told apart from an explicit 0.
     * ShopInfo in AttractionsShopList keeps a field of the same name as a String.
     */
    private int selfSupport;

    private int tax;

    private String commodityName;

    private String contextURL;


    private List<CommoditySpecification> specificationList;

    /**
     * Holds EvaluateInfo from the entity package, which is a different type from
     * EvaluationList.Evaluation, so the two are not interchangeable.
     */
    private List<EvaluateInfo> evaluateList;

    private String shopName;

    /**
     * browseNum and evaluateNum are text, not numbers, so comparing or adding them needs a parse
     * first.
     */
    private String browseNum;

    private String shopId;


    private String productImageUrl;



    /**
     * booked, directMail, clearance, isInstead and tax all use this int form, with 0 serving as
     * the unset value.
     */
    private int booked;

    private String currency;


    private String commodityId;

    private int directMail;

    private String subtitle;

    /**
     * A String rather than a boolean, so the meaning of its values is set by whoever fills it, not
     * by this class.
     */
    private String isCollection;

    private String evaluateNum;

    private String commodityLink;

    private int clearance;

    private String freightStandard;

    private int isInstead;

    /**
     * The element type is the nested CommoditySign class from CommodityDetail. Changing that
     * class changes the shape of this list.
     */
    private List<CommodityDetail.CommoditySign> signList;

    private String commodityBigImage;

    private String commoditySmallImage;

    private String deliveryFee;

    private String productSn;

    private String drawbackLimit;

    public String getProductImageUrl() {
        return productImageUrl;
    }

    public void setProductImageUrl(String productImageUrl) {
        this.productImageUrl = productImageUrl;
    }

    public int getBooked() {
        return booked;
    }

    public void setBooked(int booked) {
        this.booked = booked;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public String getBrowseNum() {
        return browseNum;
    }

    public void setBrowseNum(String browseNum) {
        this.browseNum = browseNum;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getProductSn() {
        return productSn;
    }

    public void setProductSn(String productSn) {
        this.productSn = productSn;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(String isCollection) {
        this.isCollection = isCollection;
    }

    public String getEvaluateNum() {
        return evaluateNum;
    }

    public void setEvaluateNum(String evaluateNum) {
        this.evaluateNum = evaluateNum;
    }


    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getFreightStandard() {
        return freightStandard;
    }

    public void setFreightStandard(String freightStandard) {
        this.freightStandard = freightStandard;
    }

    public int getIsInstead() {
        return isInstead;
    }

    public void setIsInstead(int isInstead) {
        this.isInstead = isInstead;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getContextURL() {
        return contextURL;
    }

    public void setContextURL(String contextURL) {
        this.contextURL = contextURL;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }


    public List<CommoditySpecification> getSpecificationList() {
        return specificationList;
    }

    public void setSpecificationList(List<CommoditySpecification> specificationList) {
        this.specificationList = specificationList;
    }


    public List<EvaluateInfo> getEvaluateList() {
        return evaluateList;
    }

    public void setEvaluateList(List<EvaluateInfo> evaluateList) {
        this.evaluateList = evaluateList;
    }


    public List<String> getRotationImageList() {
        return rotationImageList;
    }

    public void setRotationImageList(List<String> rotationImageList) {
        this.rotationImageList = rotationImageList;
    }

    public int getSelfSupport() {
        return selfSupport;
    }

    public void setSelfSupport(int selfSupport) {
        this.selfSupport = selfSupport;
    }

    public int getTax() {
        return tax;
    }

    public void setTax(int tax) {
        this.tax = tax;
    }

    public int getDirectMail() {
        return directMail;
    }

    public void setDirectMail(int directMail) {
        this.directMail = directMail;
    }

    public int getClearance() {
        return clearance;
    }

    public void setClearance(int clearance) {
        this.clearance = clearance;
    }

    public String getCommodityLink() {
        return commodityLink;
    }

    public void setCommodityLink(String commodityLink) {
        this.commodityLink = commodityLink;
    }

    /**
     * Returns the stored list itself, so adding to or removing from the result changes this
     * object's signList.
     */
    public List<CommodityDetail.CommoditySign> getSignList() {
        return signList;
    }

    public void setSignList(List<CommodityDetail.CommoditySign> signList) {
        this.signList = signList;
    }


    public String getCommodityBigImage() {
        return commodityBigImage;
    }

    public void setCommodityBigImage(String commodityBigImage) {
        this.commodityBigImage = commodityBigImage;
    }

    public String getCommoditySmallImage() {
        return commoditySmallImage;
    }

    public void setCommoditySmallImage(String commoditySmallImage) {
        this.commoditySmallImage = commoditySmallImage;
    }

    public String getDeliveryFee() {
        return deliveryFee;
    }

    public void setDeliveryFee(String deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

    public String getDrawbackLimit() {
        return drawbackLimit;
    }

    public void setDrawbackLimit(String drawbackLimit) {
        this.drawbackLimit = drawbackLimit;
    }


}
