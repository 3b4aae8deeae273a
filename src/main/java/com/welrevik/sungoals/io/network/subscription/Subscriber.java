package com.welrevik.sungoals.io.network.subscription;

/**
 * Declares no methods, so it only types the argument passed to Subscribable.subscribe.
 */
public interface Subscriber<T> {
}
