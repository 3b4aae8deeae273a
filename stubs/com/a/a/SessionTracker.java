package com.a.a;

/**
 * Stand-in for the session SDK whose real name is unknown: BaseActivity calls resume() in onResume
 * and pause() in onPause. It only counts the screens that are resumed now.
 */
public final class SessionTracker {
    private static int resumed;

    private SessionTracker() {
    }

    public static synchronized void resume() {
        resumed++;
    }

    public static synchronized void pause() {
        resumed--;
    }
}
