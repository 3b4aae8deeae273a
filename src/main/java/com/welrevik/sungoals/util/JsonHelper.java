package com.welrevik.sungoals.util;

import com.google.gson.Gson;
import com.welrevik.sungoals.io.model.deserialize.Event;

import java.nio.charset.Charset;

/**
 * Reads JSON that the database keeps as bytes.
 */
public class JsonHelper {

    private static final Gson gson = new Gson();

    /**
     * Parses a team's events as stored in a fixture row's BLOB column; no bytes give no events.
     */
    public static Event[] parseEvents(byte[] json) {
        // Null gives null, not an empty array, so callers must check.
        if (json == null) {
            return null;
        }
        // Decoded as UTF-8 whatever the device's default charset is.
        return gson.fromJson(new String(json, Charset.forName("UTF-8")), Event[].class);
    }
}
