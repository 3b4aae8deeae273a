package com.tealium.library;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Tealium analytics collector (no collection server here): logs each view and
 * event it is sent and keeps them in order.
 */
public class Tealium {
    private final List<Map<String, ?>> sent = new ArrayList<>();

    public void trackView(Object view, Map<String, ?> data) {
        track("view", data);
    }

    public void trackEvent(Object event, Map<String, ?> data) {
        track("event", data);
    }

    private synchronized void track(String kind, Map<String, ?> data) {
        Log.d("Tealium", kind + " " + data);
        sent.add(data);
    }

    public synchronized List<Map<String, ?>> getSent() {
        return Collections.unmodifiableList(new ArrayList<>(sent));
    }
}
