/*
 * Supplies the Sun apps presenter and the provider that checks installed apps, both built from the
 * activity given at construction.
 */
package com.welrevik.sungoals.app.di.modules;

import android.app.Activity;

import com.welrevik.sungoals.ui.settings.SunAppsView;

import com.welrevik.sungoals.R;
import com.welrevik.sungoals.io.apps.InstalledAppsProvider;
import com.welrevik.sungoals.io.apps.SunAppProvider;
import com.welrevik.sungoals.ui.settings.SunAppsPresenter;
import com.welrevik.sungoals.ui.settings.SunAppsScreen;

import dagger.Module;
import dagger.Provides;

@Module
public class SettingsHolder {

    private final Activity activity;
    private final SunAppsView settingsView;

    public SettingsHolder(Activity activity, SunAppsView settingsView) {
        this.activity = activity;
        this.settingsView = settingsView;
    }

    @Provides SunAppsPresenter provideSunAppsPresenter() {
        // The presenter receives only the activity.
        return new SunAppsScreen(activity);
    }

    @Provides SunAppProvider provideSunAppProvider() {
        // The two app strings are read from resources on each request, so they follow the
        // activity's current locale and configuration.
        return new InstalledAppsProvider(activity.getPackageManager(),
                activity.getString(R.string.sun_app_news), activity.getString(R.string.sun_app_dream_team));
    }
}
