package com.newrelic.agent.android.background;

/**
 * Stand-in for the New Relic application state monitor (no monitoring here): it only counts the
 * screens that are started now.
 */
public final class ApplicationStateMonitor {
    private static final ApplicationStateMonitor INSTANCE = new ApplicationStateMonitor();

    private int started;

    public static ApplicationStateMonitor getInstance() {
        return INSTANCE;
    }

    public synchronized void activityStarted() {
        started++;
    }

    public synchronized void activityStopped() {
        started--;
    }
}
