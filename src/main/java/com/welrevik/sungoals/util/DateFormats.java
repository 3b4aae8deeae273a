/*
 * Shared UK-locale formatters for a weekday with its date, 24-hour time, and month and year with
 * 12-hour time.
 */
package com.welrevik.sungoals.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateFormats {
        public static final DateFormat dayDateFormat = new SimpleDateFormat("EEEE, MMMM d", Locale.UK);
        public static final DateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.UK);
        /**
         * h:mm a renders 14:05 as 2:05 PM, while timeFormat's HH:mm renders it as 14:05.
         */
        public static final DateFormat monthYearFormat = new SimpleDateFormat("MMMM yyyy, h:mm a", Locale.UK);
}
