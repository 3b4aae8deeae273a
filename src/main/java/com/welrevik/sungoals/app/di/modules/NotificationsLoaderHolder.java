package com.welrevik.sungoals.app.di.modules;

import android.app.LoaderManager;

import com.welrevik.sungoals.io.model.PayloadInfo;
import com.welrevik.sungoals.ui.notifications.PayloadLoaderView;

/**
 * Unlike the other holders these fields are not final, though nothing in this class reassigns
 * them.
 */
public class NotificationsLoaderHolder {
    private PayloadLoaderView notificationsView;
    private PayloadInfo payload;
    private LoaderManager loaderManager;

    public NotificationsLoaderHolder(PayloadLoaderView notificationsView, PayloadInfo payload, LoaderManager loaderManager) {
        this.notificationsView = notificationsView;
        this.payload = payload;
        this.loaderManager = loaderManager;
    }
}
