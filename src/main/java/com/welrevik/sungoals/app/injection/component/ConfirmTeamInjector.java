package com.welrevik.sungoals.app.injection.component;

import com.welrevik.sungoals.app.di.modules.ConfirmNotificationHolder;
import com.welrevik.sungoals.ui.notifications.confirm.ConfirmTeamActivity;

import dagger.Subcomponent;

/**
 * Injects ConfirmTeamActivity from its module and the app-wide bindings.
 */
@Subcomponent(modules = ConfirmNotificationHolder.class)
public interface ConfirmTeamInjector {
    /**
     * Fields are filled only when this runs, so call it before any injected field is used.
     */
    void inject(ConfirmTeamActivity activity);
}
