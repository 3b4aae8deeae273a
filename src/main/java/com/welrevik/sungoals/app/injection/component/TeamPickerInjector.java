package com.welrevik.sungoals.app.injection.component;

import com.welrevik.sungoals.app.di.modules.TeamsNotificationsHolder;
import com.welrevik.sungoals.ui.notifications.teams.TeamPickerActivity;

import dagger.Subcomponent;

/**
 * Injects TeamPickerActivity from its module and the app-wide bindings.
 */
@Subcomponent(modules = TeamsNotificationsHolder.class)
public interface TeamPickerInjector {
    void inject(TeamPickerActivity activity);
}
