/*
 * Groups raw order status codes into display states, each with a text resource and an ARGB text
 * color. fromCode picks the state whose code list holds the code. getTextRes and getTextColor then
 * refine the label and color by delivery type, for the states whose wording depends on it.
 */
package com.zalberia.yunyoupayment.enums;

import com.zalberia.yunyoupayment.R;

public enum OrderStatus {
    IN_BOOK(R.string.in_book, 0xffff7474,new int[]{2}),                    //预定中
    PENDING_PAYMENT(R.string.pending_payment,0xff989898,new int[]{1}),    //待支付
    SHIPMENT_PENDING(0, 0xff999999,new int[]{3,5}),                          //待发货
    SHIPPED(R.string.shipped, 0xff999999,new int[]{6}),                         //等待收货
    COMPLETE(0, 0xff999999,new int[]{7,4}),                               //已收货
    CLOSE(R.string.canceled, 0xff999999,new int[]{8});                         //已取消

    private final int textRes;
    private final int colorValue;
    /**
     * The codes across all constants are distinct, 1 to 8 each appearing once, so the first match
     * in fromCode is the only match.
     */
    private final int[] statusCodes;

    OrderStatus(int textRes, int colorValue, int[] statusCodes) {
        this.textRes = textRes;
        this.colorValue = colorValue;
        this.statusCodes = statusCodes;
    }

    /**
     * Returns the backing array itself, so a caller that writes into it changes what fromCode
     * matches.
     */
    public int[] getStatusCodes() {
        return statusCodes;
    }

    public int getTextRes(DeliveryType deliveryType) {
        // Only SHIPMENT_PENDING and COMPLETE vary by delivery type. For those two with ALL, and
        // for every other state, the stored textRes is returned.
        switch (this){
            case SHIPMENT_PENDING:
                switch (deliveryType){
                    case SINCE:
                        return R.string.ready_for_delivery;
                    case DIRECT_MAIL:
                        return R.string.delivery_on_behalf_of;
                }
                break;
            case COMPLETE:
                switch (deliveryType){
                    case SINCE:
                        return R.string.take_delivery;
                    case DIRECT_MAIL:
                        return R.string.received_goods;
                }
                break;
        }
        return textRes;
    }

    public int getTextColor(DeliveryType deliveryType) {
        // For example, code 3 with DIRECT_MAIL gives SHIPMENT_PENDING and 0xfffd7675, and with
        // SINCE gives 0xff7fadfe; all other cases get colorValue.
        switch (this){
            case SHIPMENT_PENDING:
                switch (deliveryType){
                    case SINCE:
                        return 0xff7fadfe;
                    case DIRECT_MAIL:
                        return 0xfffd7675;
                }
                break;
        }
        return colorValue;
    }

    public static OrderStatus fromCode(int code) {
        for (OrderStatus orderStatus : OrderStatus.values()) {
            int[] codes = orderStatus.getStatusCodes();
            for (int statusCode : codes) {
                if(code == statusCode){
                    return orderStatus;
                }
            }
        }
        // Any code not listed, such as 0 or 9, maps to CLOSE rather than null.
        return CLOSE;
    }
}
