package com.ralrobex.lib_common.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Today's date as "yyyy-MM-dd" in the device time zone. getToday and getCurrentDate are the same
 * value under two names, so a date stored with one compares equal with the other.
 */
public class DateUtil {

    private static final String DATE_PATTERN = "yyyy-MM-dd";

    public static String getToday() {
        // A new formatter is made per call because SimpleDateFormat is not thread-safe; Locale.US
        // keeps the digits ASCII.
        return new SimpleDateFormat(DATE_PATTERN, Locale.US).format(new Date());
    }

    public static String getCurrentDate() {
        return getToday();
    }
}
