/*
 * Formats the current date in the device's default time zone. Locale.US keeps the digits ASCII
 * whatever the device language is.
 */
package com.pelsalio.moyuapp.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StringUtils {
    /**
     * Today's date as "yyyy-MM-dd".
     */
    public static String formatTime() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }
}
