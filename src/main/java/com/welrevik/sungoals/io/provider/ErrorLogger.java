package com.welrevik.sungoals.io.provider;

import i.c.b_2;

/**
 * Shared stateless handler that sends a removal error to AppPreferences.logError.
 */
final class ErrorLogger implements b_2<Throwable> {

    /**
     * One instance serves every call, since it holds no state.
     */
    private static final ErrorLogger INSTANCE = new ErrorLogger();

    private ErrorLogger() {
    }

    public static b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable e) {
        AppPreferences.logError(e);
    }
}
