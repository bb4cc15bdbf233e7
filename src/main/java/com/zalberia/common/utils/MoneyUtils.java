/*
 * Handles money arithmetic and display on decimal strings that may contain thousands separators.
 * Inputs have their commas stripped and are parsed as BigDecimal, and results go through format to
 * become grouped, two-decimal, half-up text. add and multiply treat bad operands as zero. The
 * prefix and suffix formatters instead reject a zero amount with an AmountException whose message
 * is the zero amount already decorated.
 */
package com.zalberia.common.utils;

import com.zalberia.common.enums.Currency;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class MoneyUtils {



    /**
     * Null or unparsable operands count as zero, and commas are stripped first so formatted output
     * can be fed back in. The exact sum is rounded for display: add("1,000.5", "x") gives
     * "1,000.50".
     */
    public static String add(String max, String subtract) {
        BigDecimal first, last;
        try {
            first = new BigDecimal(max.replace(",", ""));
        } catch (Exception e) {
            first = new BigDecimal(0);
        }

        try {
            last = new BigDecimal(subtract.replace(",", ""));
        } catch (Exception e) {
            last = new BigDecimal(0);
        }

        first = first.add(last);
        return format(first);
    }

    /**
     * Uses the same zero fallback as add: multiply("1,200", "0.5") gives "600.00", and an
     * unparsable rate gives "0.00".
     */
    public static String multiply(String max, String curRate) {
        BigDecimal first, last;
        try {
            first = new BigDecimal(max.replace(",", ""));
        } catch (Exception e) {
            first = new BigDecimal(0);
        }

        try {
            last = new BigDecimal(curRate.replace(",", ""));
        } catch (Exception e) {
            last = new BigDecimal(0);
        }

        first = first.multiply(last);
        return format(first);
    }



    /**
     * Strings are parsed after their commas are stripped; other objects go straight to
     * DecimalFormat, and anything it cannot format becomes "0.00". Half-up rounding turns
     * "1234567.895" into "1,234,567.90".
     */
    public static String format(Object amount) {
        String price;
        try {
            DecimalFormat formatter;
            if (amount instanceof String)
                amount = new BigDecimal(((String) amount).replace(",", ""));
            formatter = new DecimalFormat("###,###,##0.00");
            formatter.setRoundingMode(RoundingMode.HALF_UP);
            price = formatter.format(amount);
        } catch (Exception e) {
            price = "0.00";
        }

        return price;

    }
    /**
     * Unparsable text propagates a NumberFormatException from the first line. A zero amount such
     * as "0,000.00" throws with the currency symbol followed by "0.00" as its message.
     */
    public static String formatWithPrefix(String amount, String currency) throws AmountException {
        BigDecimal bigDecimal = new BigDecimal(amount.replace(",",""));
        Currency c = Currency.fromCode(currency);

        if (bigDecimal.doubleValue() == 0) {
            throw new AmountException(c.getSymbol() + "0.00");
        }
        return c.getSymbol() + format(amount);
    }

    /**
     * Mirrors formatWithPrefix, with the currency suffix placed after the number, including in the
     * zero message.
     */
    public static String formatWithSuffix(String amount, String currency) throws AmountException {
        BigDecimal bigDecimal = new BigDecimal(amount.replace(",",""));
        Currency c = Currency.fromCode(currency);

        if(bigDecimal.doubleValue() == 0) {
            throw new AmountException("0.00" + c.getSuffix());
        }
        return format(amount) + c.getSuffix();
    }

    public static class AmountException extends Exception {
        public AmountException() {
        }

        public AmountException(String detailMessage) {
            super(detailMessage);
        }
    }

}
