/*
 * Adds retry and data-updated callbacks to a view click listener.
 */
package com.welrevik.sungoals.ui;

public interface DataUpdateListener extends ViewClickListener {

    void onRetry();

    void onDataUpdated();

}
