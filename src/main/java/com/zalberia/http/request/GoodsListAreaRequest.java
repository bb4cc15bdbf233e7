/*
 * A paged request for goods narrowed by regionId and keyword, with sort and isStock as int
 * options.
 */
package com.zalberia.http.request;

public class GoodsListAreaRequest extends BasePageRequest {
    private String regionId;
    private String keyword;
    /**
     * sort and isStock are plain ints that default to 0. No range is checked here, so any value
     * set is kept as is.
     */
    private int sort;
    private int isStock;

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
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
}
