/*
 * Passes a built analytics event to the Tealium library, choosing the track call by the event
 * type.
 */
package com.welrevik.sungoals.io.analytics;

import com.welrevik.sungoals.io.analytics.AnalyticsEventBuilder.AnalyticsEvent;
import com.tealium.library.Tealium;

import javax.inject.Inject;

public class TealiumTracker {

    private Tealium tealium;

    @Inject
    public TealiumTracker(Tealium tealium) {
        this.tealium = tealium;
    }

    public void track(AnalyticsEvent event) {
        // Types other than "view" and "event" send nothing, and a null type throws
        // NullPointerException, because switching on a null String does.
        switch (event.getEventType()) {
            case "view":
                // The first argument is passed as null, so only the data map describes the view.
                tealium.trackView(null, event.getData());
                break;
            case "event":
                tealium.trackEvent(null, event.getData());
                break;
        }
    }
}
