package com.welrevik.sungoals.io.network.subscription;

/**
 * Told when a load of the stream it subscribed to fails.
 */
public interface Subscriber<T> {
    void onError(Throwable error);
}
