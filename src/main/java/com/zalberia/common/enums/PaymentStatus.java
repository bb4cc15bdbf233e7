package com.zalberia.common.enums;

/**
 * The state of a transaction, as TransactionRecord.paymentStatus carries it.
 */
public enum PaymentStatus {
    TRADING_IN(1),
    A_SUCCESSFUL_DEAL(2),
    TRANSACTION_FAILURE(3);

    private final int value;

    PaymentStatus(int value) {
        this.value = value;
    }

    /**
     * An unknown value returns null.
     */
    public static PaymentStatus fromValue(int value) {
        for (PaymentStatus status : values()) {
            if (status.value == value) {
                return status;
            }
        }
        return null;
    }
}
