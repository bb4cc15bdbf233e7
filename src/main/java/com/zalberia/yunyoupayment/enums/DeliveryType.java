/*
 * Order delivery kinds keyed by an int value, with ALL as 0. fromValue returns null for any value
 * other than 0, 1 or 2.
 */
package com.zalberia.yunyoupayment.enums;

/**
 * 订单种类
 */
public enum DeliveryType{
    ALL(0),
    SINCE(1),           //自提
    DIRECT_MAIL(2);     //直邮


    private final int value;
    DeliveryType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static DeliveryType fromValue(int value){
        for (final DeliveryType type : DeliveryType.values()) {
            if (type.getValue() == value) {
                return type;
            }
        }
        return null;
    }
}
