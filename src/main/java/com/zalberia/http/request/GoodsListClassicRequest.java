/*
 * A paged request for goods by regionId and classificationId, with int options sort, isStock and
 * init and a filter string.
 */
package com.zalberia.http.request;

public class GoodsListClassicRequest extends BasePageRequest {
    private String regionId;
    private String classificationId;
    /**
     * sort, isStock and init all default to 0 when not set, and none of them is range-checked
     * here.
     */
    private int sort;
    private int isStock;
    private int init;
    /**
     * filter is a single String, so several chosen options must be packed into it by the caller
     * before setFilter. The bean does no joining or parsing.
     */
    private String filter;

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getClassificationId() {
        return classificationId;
    }

    public void setClassificationId(String classificationId) {
        this.classificationId = classificationId;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getIsStock() {
        return isStock;
    }

    public void setIsStock(int isStock) {
        this.isStock = isStock;
    }

    public int getInit() {
        return init;
    }

    public void setInit(int init) {
        this.init = init;
    }

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }
}
