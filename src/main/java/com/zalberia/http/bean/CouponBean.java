package com.zalberia.http.bean;

/**
 * A coupon of the user: its name and how long it is valid.
 */
public class CouponBean {
    private String name;
    private String validity;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValidity() {
        return validity;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }
}
