package com.welrevik.sungoals.app.di.modules;

import com.welrevik.sungoals.ui.notifications.settings.NotificationsActivityContract;

/**
 * Wraps the notification settings view so it can be handed on as one object.
 */
public class NotificationSettingsHolder {

    private final NotificationsActivityContract settingsView;

    public NotificationSettingsHolder(NotificationsActivityContract settingsView) {
        this.settingsView = settingsView;
    }
}
