/*
 * BaseResponse grouping search results: one list of RegionBean and four lists of
 * EntertainmentBean, split only by the field they sit in (food, buy, landscape, entertainment).
 * Each getter returns the stored list itself, not a copy, and a list left unset reads null.
 */
package com.zalberia.http.response;

import com.zalberia.common.volley.BaseResponse;
import com.zalberia.http.bean.EntertainmentBean;
import com.zalberia.http.bean.RegionBean;

import java.util.List;

public class TravelSearchResponse extends BaseResponse {
    private List<RegionBean> regionList;
    /**
     * The four EntertainmentBean lists share one element type; only the field tells them apart, so
     * code that shows them must keep track of which list it read.
     */
    private List<EntertainmentBean> foodList;
    private List<EntertainmentBean> buyList;
    private List<EntertainmentBean> landscapeList;
    private List<EntertainmentBean> entertainmentList;

    public List<RegionBean> getRegionList() {
        return regionList;
    }

    public void setRegionList(List<RegionBean> regionList) {
        this.regionList = regionList;
    }

    public List<EntertainmentBean> getFoodList() {
        return foodList;
    }

    public void setFoodList(List<EntertainmentBean> foodList) {
        this.foodList = foodList;
    }

    public List<EntertainmentBean> getBuyList() {
        return buyList;
    }

    public void setBuyList(List<EntertainmentBean> buyList) {
        this.buyList = buyList;
    }

    public List<EntertainmentBean> getLandscapeList() {
        return landscapeList;
    }

    public void setLandscapeList(List<EntertainmentBean> landscapeList) {
        this.landscapeList = landscapeList;
    }

    public List<EntertainmentBean> getEntertainmentList() {
        return entertainmentList;
    }

    public void setEntertainmentList(List<EntertainmentBean> entertainmentList) {
        this.entertainmentList = entertainmentList;
    }
}
