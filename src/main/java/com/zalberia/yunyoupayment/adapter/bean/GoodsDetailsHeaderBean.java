/*
 * Gathers what the top of the goods details page shows into one adapter item. Setters are named
 * after the detail response and getters after the view, so several pairs differ: setPrice fills
 * sincePrice, setMailPrice directMailPrice, setTaxPrice afterTaxPrice, setDomesticPrice
 * domesticReferencePrice, setLabelPrice counterPrice, setFreightStandard freight, setSubtitle
 * content and setModelNames sizes. All prices are strings, so no arithmetic or formatting happens
 * here.
 */
package com.zalberia.yunyoupayment.adapter.bean;

import com.manymobi.ljj.adapter.bean.AdapterItem;
import com.zalberia.api.response.CommodityDetail;

import java.util.List;

/**
 * The header of the goods details page: images, name and subtitle, labels, the prices of the
 * selected specification and its model names.
 */
public class GoodsDetailsHeaderBean implements AdapterItem {
    /**
     * The list passed to setImages is stored by reference, not copied, so later changes the caller
     * makes to it show through.
     */
    private List<String> imageUrls;
    private String name;
    /**
     * The subtitle, shown as the description under the name.
     */
    private String content;
    /**
     * Applies to every price field below; the prices themselves carry no currency.
     */
    private String currencyCode;
    /**
     * Sign entries are held in the detail response's own type, with no conversion.
     */
    private List<CommodityDetail.CommoditySign> signList;
    private String freight;
    private String directMailPrice;
    private String sincePrice;
    private String afterTaxPrice;
    private String domesticReferencePrice;
    private String counterPrice;
    /**
     * The model names of the selected specification.
     */
    private List<String> sizes;

    /**
     * The header has no id.
     */
    @Override
    public String getId() {
        return null;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public void setImages(List<String> images) {
        this.imageUrls = images;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setSubtitle(String subtitle) {
        this.content = subtitle;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrency(String currency) {
        this.currencyCode = currency;
    }

    public List<CommodityDetail.CommoditySign> getSignList() {
        return signList;
    }

    public void setSignList(List<CommodityDetail.CommoditySign> signList) {
        this.signList = signList;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreightStandard(String freightStandard) {
        this.freight = freightStandard;
    }

    public String getDirectMailPrice() {
        return directMailPrice;
    }

    public void setMailPrice(String mailPrice) {
        this.directMailPrice = mailPrice;
    }

    public String getSincePrice() {
        return sincePrice;
    }

    /**
     * This is the self-pickup price that getSincePrice returns, not a plain unit price.
     */
    public void setPrice(String price) {
        this.sincePrice = price;
    }

    public String getAfterTaxPrice() {
        return afterTaxPrice;
    }

    public void setTaxPrice(String taxPrice) {
        this.afterTaxPrice = taxPrice;
    }

    public String getDomesticReferencePrice() {
        return domesticReferencePrice;
    }

    public void setDomesticPrice(String domesticPrice) {
        this.domesticReferencePrice = domesticPrice;
    }

    public String getCounterPrice() {
        return counterPrice;
    }

    public void setLabelPrice(String labelPrice) {
        this.counterPrice = labelPrice;
    }

    public List<String> getSizes() {
        return sizes;
    }

    /**
     * When the selected specification changes, calling this again replaces the whole model name
     * list.
     */
    public void setModelNames(List<String> modelNames) {
        this.sizes = modelNames;
    }
}
