package com.zalberia.api.response;

import com.zalberia.common.net.ApiResponse;

/**
 * The tax refund state of a barcode; msg holds the state text.
 */
public class BarcodeQueryResponse extends ApiResponse {

    private String barcode;
    private String detail;

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
