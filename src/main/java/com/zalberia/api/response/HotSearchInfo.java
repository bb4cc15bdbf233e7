/*
 * Groups three lists in one response: Country entries from the entity package and two lists of
 * plain strings. Each list is stored and returned as the same reference through its setter and
 * getter, and stays null until set.
 */
package com.zalberia.api.response;

import com.zalberia.api.entity.Country;
import com.zalberia.common.net.ApiResponse;
import java.util.List;

public class HotSearchInfo  extends ApiResponse{
    private List<Country> hotRegionList;

    private List<String> hotSearchShop;

    private List<String> hotSearchActivity;


    public List<Country> getHotRegionList() {
        return hotRegionList;
    }

    public void setHotRegionList(List<Country> hotRegionList) {
        this.hotRegionList = hotRegionList;
    }

    public List<String> getHotSearchShop() {
        return hotSearchShop;
    }

    public void setHotSearchShop(List<String> hotSearchShop) {
        this.hotSearchShop = hotSearchShop;
    }

    public List<String> getHotSearchActivity() {
        return hotSearchActivity;
    }

    public void setHotSearchActivity(List<String> hotSearchActivity) {
        this.hotSearchActivity = hotSearchActivity;
    }
}
