package com.welrevik.sungoals.app.injection.component;

import com.welrevik.sungoals.app.di.modules.TitledFragmentHolder;
import com.welrevik.sungoals.ui.dashboard.DashboardActivity;

import dagger.Subcomponent;

/**
 * Injects DashboardActivity from its module and the app-wide bindings.
 */
@Subcomponent(modules = TitledFragmentHolder.class)
public interface DashboardInjector {
    /**
     * Call this before the activity reads any injected field, since injection happens only here.
     */
    void inject(DashboardActivity activity);
}
