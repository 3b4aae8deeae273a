/*
 * Supplies the leagues list screen for the view handed in at construction; each request wraps that
 * view in a new LeaguesListScreen.
 */
package com.welrevik.sungoals.app.di.modules;

import com.welrevik.sungoals.ui.notifications.leagues.BrowseLeaguesView;

import android.app.Activity;

import com.welrevik.sungoals.ui.notifications.leagues.LeaguesListScreen;
import com.welrevik.sungoals.ui.notifications.leagues.LeaguesScreen;

import dagger.Module;
import dagger.Provides;

@Module
public class LeaguesNotificationHolder {

    private final BrowseLeaguesView leaguesView;

    public LeaguesNotificationHolder(BrowseLeaguesView leaguesView) {
        this.leaguesView = leaguesView;
    }

    @Provides LeaguesScreen provideLeaguesScreen() {
        // The cast requires the BrowseLeaguesView to be an Activity; otherwise ClassCastException
        // is thrown when the screen is provided.
        return new LeaguesListScreen((Activity) leaguesView);
    }
}
