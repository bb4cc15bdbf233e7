package com.zalberia.common.enums;

/**
 * The currencies amounts come in, by their ISO codes. A null or unknown code is the renminbi, the
 * currency the RMB amounts are in.
 */
public enum Currency {
    CNY("CNY", "¥", "RMB"),
    USD("USD", "$", "USD"),
    CHF("CHF", "CHF ", "CHF"),
    EUR("EUR", "€", "EUR"),
    SEK("SEK", "kr ", "SEK");

    private final String code;
    private final String symbol;
    private final String name;

    Currency(String code, String symbol, String name) {
        this.code = code;
        this.symbol = symbol;
        this.name = name;
    }

    /**
     * Written before an amount.
     */
    public String getSymbol() {
        return symbol;
    }

    /**
     * Written after an amount or beside an amount field.
     */
    public String getName() {
        return name;
    }

    /**
     * Written straight after an amount.
     */
    public String getSuffix() {
        return " " + name;
    }

    public static Currency fromCode(String code) {
        for (Currency currency : values()) {
            if (currency.code.equals(code)) {
                return currency;
            }
        }
        return CNY;
    }
}
