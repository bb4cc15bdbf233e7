/*
 * Describes one purchase to preview: buy type, specification, quantity and commodity, on top of
 * BaseTokenRequest. SubmitOrderRequest extends it with the order's remaining details.
 */
package com.zalberia.http.request;

public class OrderBrowseRequest extends BaseTokenRequest {
    private int buyType;
    private String specificationId;
    /**
     * num is an int that defaults to 0. It is not checked here for being positive or against
     * stock.
     */
    private int num;
    private String commodityId;

    public int getBuyType() {
        return buyType;
    }

    public void setBuyType(int buyType) {
        this.buyType = buyType;
    }

    public String getSpecificationId() {
        return specificationId;
    }

    public void setSpecificationId(String specificationId) {
        this.specificationId = specificationId;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }
}
