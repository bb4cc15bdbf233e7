package com.zalberia.yunyoupayment.adapter.bean;

/**
 * One specification of a commodity in a cart, with its quantity. The id is the commodity id, the
 * specification id tells the cart rows of one commodity apart.
 */
public class CartGoods extends CartItem {
    private String id;
    private String name;
    private String image;
    /**
     * The model names of the specification, shown under the name.
     */
    private String specification;
    private String specificationId;
    private String price;
    private String currency;
    private int number;

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getSpecificationId() {
        return specificationId;
    }

    public void setSpecificationId(String specificationId) {
        this.specificationId = specificationId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
