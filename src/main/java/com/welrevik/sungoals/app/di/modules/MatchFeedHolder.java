package com.welrevik.sungoals.app.di.modules;

import com.welrevik.sungoals.io.model.deserialize.Fixscore;
import com.welrevik.sungoals.io.network.SunGoalsApi;
import com.welrevik.sungoals.io.network.fixscore.FixscoreApi;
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
    private final Fixscore fixscore;

    public MatchFeedHolder(String editionName, Fixscore fixscore) {
        this.editionName = editionName;
        this.fixscore = fixscore;
    }

    @Provides MatchFeedView provideMatchFeedView() {
        // A new screen object is built for each injection of the view.
        return new MatchFeedScreen(editionName);
    }

    /**
     * The match's own payload feed.
     */
    @Provides FixscoreApi provideFixscoreApi(SunGoalsApi api) {
        // The URI is read when the API is provided, so fixscore must be non-null by then.
        return api.fixscoreApi(fixscore.getUri());
    }
}
