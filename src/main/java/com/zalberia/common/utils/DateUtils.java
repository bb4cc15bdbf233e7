/*
 * Converts between epoch milliseconds and date text in several fixed patterns. Each call builds
 * its own SimpleDateFormat, so no formatter instance is shared between threads. Every pattern uses
 * the device's default time zone except formatDateMinutesGmt8, which pins GMT+8. getCurrentDate
 * produces the same yyyy/MM/dd text as formatSlashDate, and the update check compares that text as
 * a day stamp.
 */
package com.zalberia.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class DateUtils {
    public static String getCurrentDate(){
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy/MM/dd");
        return sdf.format(new Date());
    }

    /**
     * Expects dash-separated text such as "2000-01-31"; text that fails to parse is logged and the
     * method returns 0.
     */
    public static long parseDate(String birthday) {
        SimpleDateFormat myFmt = new SimpleDateFormat("yyyy-MM-dd");
        long time = 0;
        try {
            time = myFmt.parse(birthday).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * Any formatting exception leaves the empty string as the result; a valid dash date from
     * parseDate formats back to the same text in the same time zone.
     */
    public static String formatDate(long value) {
        Date date = new Date(value);
        String dateStr = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            dateStr = sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateStr;
    }

    public static String formatSlashDate(long value) {
        Date date = new Date(value);
        String dateStr = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
            dateStr = sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateStr;
    }

    /**
     * Uses the same pattern as formatSlashDate, so both return identical text for the same
     * instant.
     */
    public static String formatDateDisplay(long value) {
        Date date = new Date(value);
        String dateStr = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
            dateStr = sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateStr;
    }

    public static String formatDateMinutes(long value) {
        Date date = new Date(value);
        String dateStr = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
            dateStr = sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateStr;
    }

    public static String formatDateMinutesGmt8(long value) {
        Date date = new Date(value);
        String dateStr = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
            // With the zone fixed, the output does not depend on device settings: a value of 0
            // gives "1970/01/01 08:00".
            sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            dateStr = sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateStr;
    }

    /**
     * Works like formatDateMinutes, with seconds appended after another colon.
     */
    public static String formatDateTime(long value) {
        Date date = new Date(value);
        String dateStr = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            dateStr = sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateStr;
    }
}
