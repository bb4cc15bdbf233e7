/*
 * Holds one specification's id, stock count, five price strings and its model list, with the
 * nested SpecificationModel holding one option pair. Every field is reached only through a plain
 * getter and setter that store or return the value as given. Because the class is Serializable and
 * holds a List, the list put in it must be a serializable implementation such as ArrayList.
 * Otherwise writing it into fragment arguments fails with NotSerializableException.
 */
package com.zalberia.api.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One specification of a commodity: its stock, its prices and the models it is made of. Part of
 * CommodityInfo, which travels in fragment arguments, so it is Serializable.
 */
public class CommoditySpecification implements Serializable {

    /**
     * This is the same kind of id that LabelItem.id collects, linking a chosen model back to the
     * specifications that have it.
     */
    private String specificationId;

    /**
     * Stock of this specification.
     */
    private int num;

    /**
     * Price for self-pickup.
     */
    private String commodityPrice;

    /**
     * Price for direct mail.
     */
    private String commodityMailPrice;

    /**
     * Like the two prices above, these three stay strings. Nothing here parses them, so their
     * format is whatever the server sent.
     */
    private String commodityLabelPrice;

    private String commodityDomesticPrice;

    private String commodityTaxPrice;

    /**
     * Stored as given and not copied, and null until set. Each entry must also be Serializable,
     * which SpecificationModel declares.
     */
    private List<SpecificationModel> modelList;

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

    public String getCommodityPrice() {
        return commodityPrice;
    }

    public void setCommodityPrice(String commodityPrice) {
        this.commodityPrice = commodityPrice;
    }

    public String getCommodityMailPrice() {
        return commodityMailPrice;
    }

    public void setCommodityMailPrice(String commodityMailPrice) {
        this.commodityMailPrice = commodityMailPrice;
    }

    public String getCommodityLabelPrice() {
        return commodityLabelPrice;
    }

    public void setCommodityLabelPrice(String commodityLabelPrice) {
        this.commodityLabelPrice = commodityLabelPrice;
    }

    public String getCommodityDomesticPrice() {
        return commodityDomesticPrice;
    }

    public void setCommodityDomesticPrice(String commodityDomesticPrice) {
        this.commodityDomesticPrice = commodityDomesticPrice;
    }

    public String getCommodityTaxPrice() {
        return commodityTaxPrice;
    }

    public void setCommodityTaxPrice(String commodityTaxPrice) {
        this.commodityTaxPrice = commodityTaxPrice;
    }

    public List<SpecificationModel> getModelList() {
        return modelList;
    }

    public void setModelList(List<SpecificationModel> modelList) {
        this.modelList = modelList;
    }

    /**
     * One model of a specification: the option type in modelTypeName and the value in modelName.
     */
    public static class SpecificationModel implements Serializable {

        private String modelTypeName;
        private String modelName;

        public String getModelTypeName() {
            return modelTypeName;
        }

        public void setModelTypeName(String modelTypeName) {
            this.modelTypeName = modelTypeName;
        }

        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }
    }
}
