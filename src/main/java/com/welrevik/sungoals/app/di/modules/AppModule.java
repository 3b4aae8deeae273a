package com.welrevik.sungoals.app.di.modules;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;

import com.tealium.library.Tealium;
import com.welrevik.sungoals.app.SunGoalsApplication;
import com.welrevik.sungoals.io.model.LeagueTeam;
import com.welrevik.sungoals.io.network.SunGoalsApi;
import com.welrevik.sungoals.io.network.editions.StartNotificationsApi;
import com.welrevik.sungoals.io.network.notifications.NotificationsApi;
import com.welrevik.sungoals.io.network.notifications.PayloadApi;
import com.welrevik.sungoals.io.network.start.StartFeedApi;
import com.welrevik.sungoals.io.provider.AppPreferences;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * App-wide bindings: the application, its preferences, the feed API, analytics and the favourite
 * team, which is stored under one key.
 */
@Module
public class AppModule {

    static final String FAVOURITE_TEAM_KEY = "favourite_team";

    private final SunGoalsApplication application;

    public AppModule(SunGoalsApplication application) {
        this.application = application;
    }

    @Provides SunGoalsApplication provideApplication() {
        return application;
    }

    @Provides SharedPreferences provideSharedPreferences() {
        // Every call uses the same file name, so all injected preferences share one store.
        return application.getSharedPreferences("sungoals", Context.MODE_PRIVATE);
    }

    /**
     * Built on each request, so a changed start feed setting takes effect for the next screen.
     */
    @Provides SunGoalsApi provideSunGoalsApi() {
        return new SunGoalsApi(application.getStartFeedUrl());
    }

    /**
     * These four interfaces are all served by SunGoalsApi. Since it is unscoped, each injection
     * point may get its own instance.
     */
    @Provides StartFeedApi provideStartFeedApi(SunGoalsApi api) {
        return api;
    }

    @Provides StartNotificationsApi provideStartNotificationsApi(SunGoalsApi api) {
        return api;
    }

    @Provides NotificationsApi provideNotificationsApi(SunGoalsApi api) {
        return api;
    }

    @Provides PayloadApi providePayloadApi(SunGoalsApi api) {
        return api;
    }

    /**
     * Singleton, so the component hands out one shared Tealium instance.
     */
    @Provides @Singleton Tealium provideTealium() {
        return new Tealium();
    }

    /**
     * The key the favourite team is saved and read under.
     */
    @Provides String provideTeamKey() {
        // Changing this key loses a team saved under the old one.
        return FAVOURITE_TEAM_KEY;
    }

    /**
     * Marked Nullable so Dagger allows null. Every place that injects LeagueTeam must also be
     * marked Nullable.
     */
    @Provides @Nullable LeagueTeam provideTeam(AppPreferences preferences, String teamKey) {
        return preferences.getTeam(teamKey);
    }
}
