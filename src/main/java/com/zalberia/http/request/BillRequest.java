/*
 * A paged bill request narrowed by month, which is kept as a string.
 */
package com.zalberia.http.request;

public class BillRequest extends BasePageRequest {
    private String month;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }
}
