/*
 * BaseResponse holding three lists: RegionBean entries under hotRegionList, and plain strings
 * under hotSearchShop and hotSearchActivity. Each getter returns the stored list itself, not a
 * copy, and a list that was never set reads null.
 */
package com.zalberia.http.response;

import com.zalberia.common.volley.BaseResponse;
import com.zalberia.http.bean.RegionBean;

import java.util.List;

public class HotInfoResponse extends BaseResponse {
    private List<RegionBean> hotRegionList;
    private List<String> hotSearchShop;
    private List<String> hotSearchActivity;

    public List<RegionBean> getHotRegionList() {
        return hotRegionList;
    }

    public void setHotRegionList(List<RegionBean> hotRegionList) {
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
