package com.zalberia.common.utils;

/**
 * Keys of the extras the common screens hand to each other; GROUP_INFO is also the preferences key
 * of the stored tour group.
 */
public class IntentExtras {
    public static final String TYPE = "type";
    public static final String EXTRA_TYPE = "extra_type";
    public static final String EXTRA_MODE = "extra_mode";
    public static final String GROUP_INFO = "groupInfo";
    public static final String IMAGES = "images";

    // The fields of one transaction, from the history list to DealInfoActivity.
    public static final String SERIAL_NO = "serialNo";
    public static final String NAME = "name";
    public static final String TRANSACTION_TYPE = "transactionType";
    public static final String PAYMENT_STATUS = "paymentStatus";
    public static final String TIME = "time";
    public static final String MONEY = "money";
    public static final String RMB = "rmb";
    public static final String CURRENCY = "currency";
    public static final String FEE = "fee";
}
