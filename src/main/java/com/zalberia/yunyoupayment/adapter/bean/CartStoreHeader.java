/*
 * Carries the store header's display fields, all kept as text with no parsing or checks, on top of
 * the checked and editing flags inherited from CartItem. getId returns the stored id, so a header
 * row is identified by its shop.
 */
package com.zalberia.yunyoupayment.adapter.bean;

/**
 * The header row of a store in a cart. The id is the shop id.
 */
public class CartStoreHeader extends CartItem {
    private String id;
    private String shopName;
    private String shopLogo;
    private String shopLabel;
    private String shopType;
    private String currency;
    /**
     * A string like every price field here; no number is parsed.
     */
    private String postageThreshold;
    /**
     * The daily tax rebate, shown when there is no postage threshold.
     */
    private String drawback;

    /**
     * Returns the shop id, unlike the store footer, which returns null.
     */
    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public String getShopLabel() {
        return shopLabel;
    }

    public void setShopLabel(String shopLabel) {
        this.shopLabel = shopLabel;
    }

    public String getShopType() {
        return shopType;
    }

    public void setShopType(String shopType) {
        this.shopType = shopType;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getPostageThreshold() {
        return postageThreshold;
    }

    public void setPostageThreshold(String postageThreshold) {
        this.postageThreshold = postageThreshold;
    }

    public String getDrawback() {
        return drawback;
    }

    public void setDrawback(String drawback) {
        this.drawback = drawback;
    }
}
