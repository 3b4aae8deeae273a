package com.helpshift.i;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Stand-in for the helpshift date helpers that Message uses: CREATED_AT parses a message's creation
 * time, DISPLAY formats the date that is shown.
 */
public final class MessageDateFormats {
    public static final DateFormat CREATED_AT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    public static final DateFormat DISPLAY = new SimpleDateFormat("d MMM yyyy, HH:mm", Locale.US);

    private MessageDateFormats() {
    }
}
