/*
 * Formats times for analytics text and returns fixed strings for the platform, for unknown values
 * and for orientation. Both formats are shared static SimpleDateFormat instances using the default
 * locale and time zone, so weekday and month names follow the device language.
 */
package com.welrevik.sungoals.io.analytics;

import android.annotation.SuppressLint;
import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateFormatter {

    private static final long[] UNIT_MILLIS = {
            DateUtils.DAY_IN_MILLIS, DateUtils.HOUR_IN_MILLIS, DateUtils.MINUTE_IN_MILLIS, DateUtils.SECOND_IN_MILLIS
    };

    private static final @SuppressLint("SimpleDateFormat")
    SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat("yyyy'/'MM'/'dd' 'HH':'mm' 'EEEE");
    private static final @SuppressLint("SimpleDateFormat")
    SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("EEEE', 'dd' 'MMMM' 'yyyy");

    public static String currentDateTime() {
        Calendar instance = Calendar.getInstance();
        return DATE_TIME_FORMAT.format(instance.getTime());
    }

    /**
     * The argument is in epoch milliseconds; the Calendar only carries it into a Date for the
     * shared format.
     */
    public static String formatDateTime(long millis) {
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(millis);
        return DATE_TIME_FORMAT.format(instance.getTime());
    }

    public static String formatDate(long date) {
        return DATE_FORMAT.format(new Date(date));
    }

    public static String platformName() {
        return "android 2.6";
    }

    public static String unknownValue() {
        return "unknown";
    }

    public static String defaultOrientation() {
        return "portrait";
    }
}
