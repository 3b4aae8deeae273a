package com.welrevik.sungoals.io.network.subscription;

/**
 * Lifecycle contract for a stream that can be paused, resumed, cancelled or disposed.
 */
public interface Subscribable<T> {
    void cancel();

    void subscribe(Subscriber<T> subscriber);

    void pause();

    void resume();

    void dispose();
}
