/*
 * A single shared RxJava error callback that passes each Throwable to AppPreferences.logError,
 * which logs it with Timber.
 */
package com.welrevik.sungoals.io.provider;

import rx.functions.Action1;

final class ErrorLogger implements Action1<Throwable> {

    private static final ErrorLogger INSTANCE = new ErrorLogger();

    private ErrorLogger() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable e) {
        AppPreferences.logError(e);
    }
}
