/*
 * BaseResponse carrying a list of SortListBean under sortList; the getter hands back the stored
 * list itself, not a copy, and null until set.
 */
package com.zalberia.http.response;

import com.zalberia.common.volley.BaseResponse;
import com.zalberia.http.bean.SortListBean;

import java.util.List;

public class ClassifyResponse extends BaseResponse {
    private List<SortListBean> sortList;

    public List<SortListBean> getSortList() {
        return sortList;
    }

    public void setSortList(List<SortListBean> sortList) {
        this.sortList = sortList;
    }
}
