/*
 * Binds one NotificationsScreen, created with the module, to both NotificationsView and
 * TagsCallback. Tags reported through the callback therefore reach the same object that is
 * injected as the view. The settings view given at construction is kept in a field.
 */
package com.welrevik.sungoals.app.di.modules;

import com.welrevik.sungoals.ui.notifications.settings.NotificationsActivityContract;

import com.welrevik.sungoals.io.callbacks.TagsCallback;
import com.welrevik.sungoals.ui.notifications.settings.NotificationsScreen;
import com.welrevik.sungoals.ui.notifications.settings.NotificationsView;

import dagger.Module;
import dagger.Provides;

@Module
public class NotificationSettingsHolder {

    private final NotificationsActivityContract settingsView;

    public NotificationSettingsHolder(NotificationsActivityContract settingsView) {
        this.settingsView = settingsView;
    }

    /**
     * Field initializers run before the constructor body, so the screen exists before any provider
     * method is called; both provider methods return this one instance.
     */
    private final NotificationsScreen screen = new NotificationsScreen();

    @Provides NotificationsView provideNotificationsView() {
        return screen;
    }

    /**
     * The settings screen keeps the loaded tags.
     */
    @Provides TagsCallback provideTagsCallback() {
        return screen;
    }
}
