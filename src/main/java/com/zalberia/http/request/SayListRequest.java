/*
 * A paged request, via BasePageRequest, that names the commodity by commodityId, null until set.
 */
package com.zalberia.http.request;

public class SayListRequest extends BasePageRequest {
    private String commodityId;

    public String getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }
}
