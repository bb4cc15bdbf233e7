package com.zalberia.yunyoupayment.adapter.bean;

/**
 * The footer row of a store in a cart, with the total of its checked goods.
 */
public class CartStoreFooter extends CartItem {
    private String totalPrice;
    private String currency;

    /**
     * The footer stands for no stored item, so it has no id.
     */
    @Override
    public String getId() {
        return null;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
