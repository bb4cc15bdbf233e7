// Stand-in for the maker's library com.manymobi.ljj, which no registry serves; written from the app's calls.
package com.manymobi.ljj.time;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A calendar day: its date as "yyyy-MM-dd" and its weekday name.
 */
public class DateInfo {

    private static final String DATE_PATTERN = "yyyy-MM-dd";

    private final Date date;

    /**
     * Today.
     */
    public DateInfo() {
        date = new Date();
    }

    /**
     * The day of a date that starts with "yyyy-MM-dd" (anything after it is ignored).
     */
    public DateInfo(String day) {
        try {
            date = new SimpleDateFormat(DATE_PATTERN, Locale.US).parse(day);
        } catch (ParseException e) {
            throw new IllegalArgumentException("Not a yyyy-MM-dd date: " + day, e);
        }
    }

    public String getDate() {
        return new SimpleDateFormat(DATE_PATTERN, Locale.US).format(date);
    }

    /**
     * The short weekday name in the default locale, e.g. "Mon".
     */
    public String getWeekday() {
        return new SimpleDateFormat("EEE", Locale.getDefault()).format(date);
    }
}
