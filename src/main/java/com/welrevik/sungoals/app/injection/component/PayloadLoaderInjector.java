package com.welrevik.sungoals.app.injection.component;

import com.welrevik.sungoals.app.di.modules.NotificationsLoaderHolder;
import com.welrevik.sungoals.ui.notifications.PayloadLoaderActivity;

import dagger.Subcomponent;

/**
 * Injects PayloadLoaderActivity from its module and the app-wide bindings.
 */
@Subcomponent(modules = NotificationsLoaderHolder.class)
public interface PayloadLoaderInjector {
    void inject(PayloadLoaderActivity activity);
}
