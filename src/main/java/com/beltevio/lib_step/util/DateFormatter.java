/*
 * Renders the present moment as text using the caller's SimpleDateFormat pattern and the device's
 * default locale.
 */
package com.beltevio.lib_step.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats the current date, e.g. formatNow("yyyy-MM-dd").
 */
public class DateFormatter {

    public static String formatNow(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }
}
