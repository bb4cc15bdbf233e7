package com.zalberia.api.request;

/**
 * Asks for the tax refund state of a barcode.
 */
public class BarcodeQueryRequest extends BankCardListRequest {

    private String barcode;

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }
}
