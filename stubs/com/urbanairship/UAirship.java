package com.urbanairship;

import com.urbanairship.push.PushManager;

/**
 * Stand-in for the Urban Airship push SDK (a push service, not rebuilt here): one shared instance
 * whose push manager keeps its state in memory.
 */
public final class UAirship {
    private static final UAirship SHARED = new UAirship();

    private final PushManager pushManager = new PushManager();

    private UAirship() {
    }

    public static UAirship shared() {
        return SHARED;
    }

    public PushManager getPushManager() {
        return pushManager;
    }
}
