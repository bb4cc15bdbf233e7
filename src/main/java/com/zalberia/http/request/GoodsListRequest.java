/*
 * Has the same keyword, sort and isStock fields as GoodsListAreaRequest but is narrowed by shopId
 * instead of regionId. It extends BasePageRequest, so paging comes from there.
 */
package com.zalberia.http.request;

public class GoodsListRequest extends BasePageRequest {
    private String shopId;
    private String keyword;
    /**
     * sort and isStock default to 0 when unset.
     */
    private int sort;
    private int isStock;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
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
