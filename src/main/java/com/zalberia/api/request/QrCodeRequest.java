/*
 * Request adding a QR code string to BankCardListRequest's fields.
 */
package com.zalberia.api.request;

public class QrCodeRequest extends BankCardListRequest {

    private String qr; //二维码

    public String getQr() {
        return qr;
    }

    public void setQr(String qr) {
        this.qr = qr;
    }
}
