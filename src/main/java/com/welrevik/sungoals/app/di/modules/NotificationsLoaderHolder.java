/*
 * Supplies the notifications loader screen, its error reporter and the application's edition list.
 * One PayloadLoaderScreen, created with the module, backs both LoaderView and the StringCallback,
 * so errors reported through the callback land on the instance injected as the view. The payload
 * view, payload and loader manager given at construction are stored.
 */
package com.welrevik.sungoals.app.di.modules;

import android.app.LoaderManager;
import android.support.annotation.Nullable;

import com.welrevik.sungoals.app.SunGoalsApplication;
import com.welrevik.sungoals.io.callbacks.StringCallback;
import com.welrevik.sungoals.io.model.Edition;

import com.welrevik.sungoals.io.model.PayloadInfo;
import com.welrevik.sungoals.ui.notifications.LoaderView;
import com.welrevik.sungoals.ui.notifications.PayloadLoaderScreen;
import com.welrevik.sungoals.ui.notifications.PayloadLoaderView;

import java.util.List;

import dagger.Module;
import dagger.Provides;

@Module
public class NotificationsLoaderHolder {
    private PayloadLoaderView notificationsView;
    private PayloadInfo payload;
    private LoaderManager loaderManager;
    private final PayloadLoaderScreen screen = new PayloadLoaderScreen();

    public NotificationsLoaderHolder(PayloadLoaderView notificationsView, PayloadInfo payload, LoaderManager loaderManager) {
        this.notificationsView = notificationsView;
        this.payload = payload;
        this.loaderManager = loaderManager;
    }

    @Provides LoaderView provideLoaderView() {
        return screen;
    }

    /**
     * Shows a failed load on the loader screen.
     */
    @Provides StringCallback provideErrorReporter() {
        // The method reference captures this module's screen; each request yields a new callback
        // wrapping that same screen.
        return screen::showError;
    }

    @Provides @Nullable List<Edition> provideEditions(SunGoalsApplication application) {
        return application.getEditions();
    }
}
