/*
 * Multiplies two decimal strings exactly with BigDecimal and renders the product with two decimals
 * and no grouping, so "0.125" times "1" gives "0.12".
 */
package com.zalberia.common.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class AmountCalculator {
    public static DecimalFormat format = new DecimalFormat("##0.00");
    public static String multiply(String number1, String number2) {
        BigDecimal bigDecimal1 = new BigDecimal(number1);
        BigDecimal bigDecimal2 = new BigDecimal(number2);
        return format.format(bigDecimal1.multiply(bigDecimal2));
    }
}
