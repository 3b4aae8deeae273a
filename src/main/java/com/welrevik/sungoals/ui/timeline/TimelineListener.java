/*
 * Callbacks a timeline screen uses to request a retry, back navigation or older items.
 */
package com.welrevik.sungoals.ui.timeline;

public interface TimelineListener<T> {
    void onRetry();

    void onBack();

    void onLoadMore();
}
