/*
 * Holds a weekly blackout window as two Calendar values parsed from strings like "MON 19:00", and
 * reports whether the current time falls inside it. The check first compares today's day of week
 * with the start's day of week, then tests the exact instant against start and end. Both calendars
 * are fixed to the week in which they were built. The window can travel in a Parcel, with both
 * calendars written and read as Serializable, start first.
 */
package com.welrevik.sungoals.io.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

public class BlackoutPeriod implements Parcelable {

    private final Calendar start;
    private final Calendar end;

    public BlackoutPeriod(String start, String end) {
        this.start = getCalendar(start);
        this.end = getCalendar(end);
    }

    /**
     * Must read start and then end, the same order writeToParcel writes them.
     */
    BlackoutPeriod(Parcel parcel) {
        start = (Calendar)parcel.readSerializable();
        end = (Calendar)parcel.readSerializable();
    }

    /**
     * Example: with start MON 19:00 and end MON 21:00, a Monday at 20:00 in the week of
     * construction gives true. On a Monday in a later week, now is past end, so the before test
     * fails.
     */
    public boolean isBlackoutTime() {
        // Locale.UK gives a week that starts on Monday, the same week rule getCalendar uses.
        Calendar now = new GregorianCalendar(Locale.UK);

        return now.get(GregorianCalendar.DAY_OF_WEEK) == start.get(GregorianCalendar.DAY_OF_WEEK)
            && now.getTime().after(start.getTime())
            && now.getTime().before(end.getTime());
    }

    public Calendar getEnd() {
        return end;
    }

    // Takes a String in the form "DAY HH:mm"
    // i.e. "MON 19:00" for a blackout period starting on Monday at 7 PM
    private Calendar getCalendar(String date) {
        // The input needs a space and a colon. For "MON 19:00" the day is "MON", the hour "19" and
        // the minute "00". Without a space, indexOf returns -1 and substring throws.
        String dayName = date.substring(0, date.indexOf(" "));
        String hour = date.substring(date.indexOf(" ") + 1, date.indexOf(":"));
        String minute = date.substring(date.indexOf(":") + 1);

        Calendar calendar = Calendar.getInstance(Locale.UK);
        // Days.valueOf throws IllegalArgumentException for any name other than the seven
        // upper-case three-letter codes.
        int day = Days.valueOf(dayName).getCode();

        int hour1 = Integer.parseInt(hour);
        int minute1 = Integer.parseInt(minute);

        // Only the day, hour and minute are set, so the year, week, seconds and milliseconds stay
        // as they were when getCalendar was called.
        calendar.set(Calendar.DAY_OF_WEEK, day);
        calendar.set(Calendar.HOUR_OF_DAY, hour1);
        calendar.set(Calendar.MINUTE, minute1);

        return calendar;
    }

    /**
     * Maps the three-letter day codes to Calendar's day-of-week constants.
     */
    private enum Days {
        SUN(Calendar.SUNDAY),
        MON(Calendar.MONDAY),
        TUE(Calendar.TUESDAY),
        WED(Calendar.WEDNESDAY),
        THU(Calendar.THURSDAY),
        FRI(Calendar.FRIDAY),
        SAT(Calendar.SATURDAY);

        private int mCode;

        Days(int code) {
            mCode = code;
        }

        public int getCode() { return mCode; }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order here must match the Parcel constructor.
        parcel.writeSerializable(start);
        parcel.writeSerializable(end);
    }

    public static final Parcelable.Creator<BlackoutPeriod> CREATOR = new Parcelable.Creator<BlackoutPeriod>() {
        @Override
        public BlackoutPeriod createFromParcel(Parcel parcel) {
            return new BlackoutPeriod(parcel);
        }

        @Override
        public BlackoutPeriod[] newArray(int i) {
            return new BlackoutPeriod[i];
        }
    };
}
