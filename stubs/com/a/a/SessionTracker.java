package com.a.a;

/**
 * Stand-in for the session SDK whose real name is unknown: BaseActivity calls a() in onResume and
 * b() in onPause. It only counts the screens that are resumed now.
 */
public final class k {
    private static int resumed;

    private k() {
    }

    public static synchronized void a() {
        resumed++;
    }

    public static synchronized void b() {
        resumed--;
    }
}
