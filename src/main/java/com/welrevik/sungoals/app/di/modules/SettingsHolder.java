package com.welrevik.sungoals.app.di.modules;

import android.app.Activity;

import com.welrevik.sungoals.ui.settings.SunAppsView;

/**
 * Pairs the activity with the settings view; both are fixed at construction.
 */
public class SettingsHolder {

    private final Activity activity;
    private final SunAppsView settingsView;

    public SettingsHolder(Activity activity, SunAppsView settingsView) {
        this.activity = activity;
        this.settingsView = settingsView;
    }
}
