/*
 * Search parameters layered over ShopBaseRequest: a shop id, a classification id, a keyword, three
 * Integer filters and two Integer sort options. All fields are plain values set and read through
 * accessors, with no checks on combinations.
 */
package com.zalberia.api.request;

public class ShopSearchRequest extends ShopBaseRequest {

    /**
     * Backs the overridden shop-id accessors below, so this class keeps its own copy rather than
     * relying on how ShopBaseRequest stores one.
     */
    private String shopId;// 商家ID
    private String classificationId;// 分类ID
    private String keyword;// 关键字

    /**
     * These are boxed Integers, so they stay null until set rather than defaulting to 0. Unboxing
     * a null one into an int throws NullPointerException.
     */
    private Integer tax;// 是否税务
    private Integer selfSupport;
    private Integer directMail;

    private Integer priceSort;// 价格排序
    private Integer salesSort;// 销量排序

    /**
     * Overrides the base accessor, so code holding a ShopBaseRequest reference also reads this
     * class's own shopId field.
     */
    @Override
    public String getShopId() {
        return shopId;
    }

    /**
     * Overrides the base setter, so any write through a ShopBaseRequest reference lands in this
     * class's field as well.
     */
    @Override
    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getClassificationId() {
        return classificationId;
    }

    public void setClassificationId(String classificationId) {
        this.classificationId = classificationId;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public Integer getTax() {
        return tax;
    }

    public void setTax(Integer tax) {
        this.tax = tax;
    }

    public Integer getSelfSupport() {
        return selfSupport;
    }

    public void setSelfSupport(Integer selfSupport) {
        this.selfSupport = selfSupport;
    }

    public Integer getDirectMail() {
        return directMail;
    }

    public void setDirectMail(Integer directMail) {
        this.directMail = directMail;
    }

    public Integer getPriceSort() {
        return priceSort;
    }

    public void setPriceSort(Integer priceSort) {
        this.priceSort = priceSort;
    }

    public Integer getSalesSort() {
        return salesSort;
    }

    public void setSalesSort(Integer salesSort) {
        this.salesSort = salesSort;
    }
}
