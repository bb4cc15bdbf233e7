package com.zalberia.http.bean;

import java.util.List;

/**
 * The saved search keywords of the goods and the travel searches, newest first.
 */
public class HistoryBean {
    private List<String> shopList;
    private List<String> travelList;

    public List<String> getShopList() {
        return shopList;
    }

    public void setShopList(List<String> shopList) {
        this.shopList = shopList;
    }

    public List<String> getTravelList() {
        return travelList;
    }

    public void setTravelList(List<String> travelList) {
        this.travelList = travelList;
    }
}
