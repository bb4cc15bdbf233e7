package com.zalberia.common.enums;

/**
 * The kind of a bank card, as BankCard.cardType carries it. A credit card without quick payment
 * asks for its security code and expiry when paying.
 */
public enum CardTypeLookup {
    DEBIT_CARD(1, "Debit card"),
    CREDIT_CARD(2, "Credit card");

    private final int value;
    private final String name;

    CardTypeLookup(int value, String name) {
        this.value = value;
        this.name = name;
    }

    public int getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    /**
     * An unknown value returns null.
     */
    public static CardTypeLookup fromType(int value) {
        for (CardTypeLookup type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
