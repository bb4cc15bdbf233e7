package com.zalberia.common.enums;

/**
 * The banks a card can belong to. The code travels in BankCard.bankType and BindCardRequest.bankType;
 * the name is what VERIFY_BANK_CARD answers as typeName, in the order of the array bank_name.
 */
public enum BankTypeLookup {
    BANK_OF_CHINA(1, "Bank of China"),
    ICBC(2, "Industrial and Commercial Bank of China"),
    CCB(3, "China Construction Bank"),
    ABC(4, "Agricultural Bank of China"),
    BANK_OF_COMMUNICATIONS(5, "Bank of Communications"),
    CHINA_MERCHANTS_BANK(6, "China Merchants Bank");

    private final int code;
    private final String bankName;

    BankTypeLookup(int code, String bankName) {
        this.code = code;
        this.bankName = bankName;
    }

    public int getCode() {
        return code;
    }

    public String getBankName() {
        return bankName;
    }

    /**
     * An unknown code returns null.
     */
    public static BankTypeLookup fromType(int code) {
        for (BankTypeLookup type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return null;
    }

    /**
     * An unknown name returns null.
     */
    public static BankTypeLookup fromName(String bankName) {
        for (BankTypeLookup type : values()) {
            if (type.bankName.equals(bankName)) {
                return type;
            }
        }
        return null;
    }
}
