package com.zalberia.common.enums;

/**
 * Whether the user paid or received money, as TransactionRecord.transactionType carries it.
 */
public enum TransactionType {
    PAYMENT(1),
    COLLECTION(2);

    private final int value;

    TransactionType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * An unknown value returns null.
     */
    public static TransactionType fromValue(int value) {
        for (TransactionType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
