/*
 * String helpers for amount text, MD5 hex digests, coloured spans and masking of displayed values.
 */
package com.zalberia.common.utils;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.security.MessageDigest;
import java.text.DecimalFormat;

public class StringUtils {

    /**
     * Null or empty input becomes "0.00". Other text goes through Double.parseDouble, so
     * non-numeric text throws NumberFormatException, and "12.5" gives "12.50" with no grouping.
     */
    public static String formatAmount(String amount) {
        DecimalFormat df = new DecimalFormat("0.00");
        double value = 0;
        if (!TextUtils.isEmpty(amount)) {
            value = Double.parseDouble(amount);
        }
        if (value != 0.0) {
            return df.format(value);
        } else {
            return "0.00";
        }
    }

    public static String removeSpaces(String target){
        return target.replace(" ","");
    }

    /**
     * Hashes the string's default-charset bytes and writes each digest byte as two lowercase hex
     * digits, giving 32 characters; any exception yields null.
     */
    public static String md5(String string) {
        char hexDigits[] = new char[]{'0', '1', '2', '3', '4', '5',
                '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

        try {
            byte[] b = string.getBytes();
            MessageDigest md5Digest = MessageDigest.getInstance("MD5");
            md5Digest.update(b);
            byte[] data = md5Digest.digest();
            int len = data.length;
            char[] tmp = new char[len * 2];
            int k = 0;

            for (int i = 0; i < len; i++) {
                byte byte0 = data[i];
                // The & 0xF mask is needed because the byte is sign-extended before the >>> shift;
                // for byte 0xA5 the high nibble is 0xA, so the output is "a" then "5".
                tmp[k++] = hexDigits[byte0 >>> 4 & 0xF];
                tmp[k++] = hexDigits[byte0 & 0xF];
            }

            return new String(tmp);
        } catch (Exception e) {
            return null;
        }

    }

    public static SpannableStringBuilder highlight(String content, int start, int end, String color) {
        SpannableStringBuilder style = new SpannableStringBuilder(content);
        // The span runs from start inclusive to end exclusive, and SPAN_EXCLUSIVE_EXCLUSIVE keeps
        // text inserted later at either edge uncoloured. color must be text that Color.parseColor
        // accepts, such as "#ff0000".
        style.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return style;
    }

    public static String maskPhoneNumber(String phone) {
        // Masks the middle four digits of each 11-digit stretch: "12345678901" becomes
        // "123****8901", and strings with no such stretch come back unchanged.
        return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    /**
     * Replaces only the first character with '*', so "abc" becomes "*bc"; null or empty input
     * gives "".
     */
    public static String maskFirstChar(String content) {
        StringBuilder masked = new StringBuilder();
        if (!TextUtils.isEmpty(content)) {
            for (int i = 0; i < content.length(); i++) {
                char ch = content.charAt(i);
                if (i == 0) {
                    masked.append('*');
                } else {
                    masked.append(ch);
                }
            }
        }
        return masked.toString();
    }

    public static String nullToEmpty(String content){
        if(content==null){
            return "";
        }else {
            return content;
        }
    }
}
