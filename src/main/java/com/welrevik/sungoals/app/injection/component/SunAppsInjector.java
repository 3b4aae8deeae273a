package com.welrevik.sungoals.app.injection.component;

import com.welrevik.sungoals.app.di.modules.SettingsHolder;
import com.welrevik.sungoals.ui.settings.SunAppsActivity;

import dagger.Subcomponent;

/**
 * Injects SunAppsActivity from its module and the app-wide bindings.
 */
@Subcomponent(modules = SettingsHolder.class)
public interface SunAppsInjector {
    void inject(SunAppsActivity activity);
}
