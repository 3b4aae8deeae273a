package com.welrevik.sungoals.io.network.subscription;

/**
 * Lifecycle contract for a stream that can be subscribed to, stopped, refreshed, extended with
 * older items and unsubscribed from.
 */
public interface Subscribable<T> {
    void unsubscribe();

    void subscribe(Subscriber<T> subscriber);

    void stop();

    void refresh();

    void loadMore();
}
