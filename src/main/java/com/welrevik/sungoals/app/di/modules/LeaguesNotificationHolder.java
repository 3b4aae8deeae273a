package com.welrevik.sungoals.app.di.modules;

import com.welrevik.sungoals.ui.notifications.leagues.BrowseLeaguesView;

/**
 * Wraps the leagues browsing view so it can be handed on as one object.
 */
public class LeaguesNotificationHolder {

    private final BrowseLeaguesView leaguesView;

    public LeaguesNotificationHolder(BrowseLeaguesView leaguesView) {
        this.leaguesView = leaguesView;
    }
}
