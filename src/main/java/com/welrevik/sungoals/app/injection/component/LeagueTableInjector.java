package com.welrevik.sungoals.app.injection.component;

import com.welrevik.sungoals.app.di.modules.FormatListHolder;
import com.welrevik.sungoals.ui.table.LeagueTableActivity;

import dagger.Subcomponent;

/**
 * Injects LeagueTableActivity from its module and the app-wide bindings.
 */
@Subcomponent(modules = FormatListHolder.class)
public interface LeagueTableInjector {
    /**
     * Injected fields stay null until this is called on the activity.
     */
    void inject(LeagueTableActivity activity);
}
