/*
 * Paged list request that also carries an int type, 0 unless set.
 */
package com.zalberia.http.request;

public class OrderListRequest extends BasePageRequest {
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
