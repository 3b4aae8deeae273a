package com.welrevik.sungoals.app.injection.component;

import com.welrevik.sungoals.app.di.modules.NotificationSettingsHolder;
import com.welrevik.sungoals.ui.notifications.settings.NotificationsActivity;

import dagger.Subcomponent;

/**
 * Injects NotificationsActivity from its module and the app-wide bindings.
 */
@Subcomponent(modules = NotificationSettingsHolder.class)
public interface NotificationsInjector {
    /**
     * Injection happens only when this runs, so call it before the activity uses its fields.
     */
    void inject(NotificationsActivity activity);
}
