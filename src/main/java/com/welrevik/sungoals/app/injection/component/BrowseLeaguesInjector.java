package com.welrevik.sungoals.app.injection.component;

import com.welrevik.sungoals.app.di.modules.LeaguesNotificationHolder;
import com.welrevik.sungoals.ui.notifications.leagues.BrowseLeaguesActivity;

import dagger.Subcomponent;

/**
 * Injects BrowseLeaguesActivity from its module and the app-wide bindings.
 */
@Subcomponent(modules = LeaguesNotificationHolder.class)
public interface BrowseLeaguesInjector {
    /**
     * The activity's fields stay unset until this is called, so call it before using them.
     */
    void inject(BrowseLeaguesActivity activity);
}
