package com.welrevik.sungoals.app.di.modules;

import com.welrevik.sungoals.io.model.BlackoutPeriod;
import com.welrevik.sungoals.io.model.deserialize.Fixscore;
import com.welrevik.sungoals.io.network.SunGoalsApi;
import com.welrevik.sungoals.io.network.fixscore.FixscoreApi;
import com.welrevik.sungoals.ui.matchFeed.MatchFeedActivity;
import com.welrevik.sungoals.ui.matchFeed.MatchFeedScreen;
import com.welrevik.sungoals.ui.matchFeed.MatchFeedView;

import dagger.Module;
import dagger.Provides;

/**
 * The match feed screen's module: the match shown and the edition it belongs to.
 */
@Module
public class MatchFeedHolder {
    private final String editionName;
    private final int editionType;
    private final Fixscore fixscore;
    private final MatchFeedActivity activity;
    private final BlackoutPeriod blackoutPeriod;

    public MatchFeedHolder(String editionName, int editionType, Fixscore fixscore, MatchFeedActivity activity, BlackoutPeriod blackoutPeriod) {
        this.editionName = editionName;
        this.editionType = editionType;
        this.fixscore = fixscore;
        this.activity = activity;
        this.blackoutPeriod = blackoutPeriod;
    }

    @Provides MatchFeedView provideMatchFeedView() {
        return new MatchFeedScreen(editionName);
    }

    /**
     * The match's own payload feed.
     */
    @Provides FixscoreApi provideFixscoreApi(SunGoalsApi api) {
        return api.fixscoreApi(fixscore.getUri());
    }
}
