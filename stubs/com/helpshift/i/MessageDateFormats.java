package com.helpshift.i;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Stand-in for the helpshift date helpers that Message uses: d parses a message's creation time,
 * e formats the date that is shown.
 */
public final class h_2 {
    public static final DateFormat d = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    public static final DateFormat e = new SimpleDateFormat("d MMM yyyy, HH:mm", Locale.US);

    private h_2() {
    }
}
