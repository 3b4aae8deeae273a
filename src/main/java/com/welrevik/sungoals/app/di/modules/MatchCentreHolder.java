/*
 * Builds the match centre presenter and the network and cache services for one competition, all
 * tied to the activity and view given at construction. The match centre type decides two things in
 * step: table() picks the content URI, and the cache sort order is chosen by the same test, so
 * both services point at the same table with a matching order. The layout manager binding reaches
 * the presenter as a Provider, so the presenter can make new managers when it needs them.
 */
package com.welrevik.sungoals.app.di.modules;

import android.app.Activity;

import com.welrevik.sungoals.ui.matchCentre.FixscoreTimelineContract;

import android.graphics.Rect;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welrevik.sungoals.io.cache.service.CacheService;
import com.welrevik.sungoals.io.database.FixtureContract;
import com.welrevik.sungoals.io.database.MyTeamFixscoreContract;
import com.welrevik.sungoals.io.model.LeagueTeam;
import com.welrevik.sungoals.io.model.MatchCentre;
import com.welrevik.sungoals.io.network.SunGoalsApi;
import com.welrevik.sungoals.io.network.service.NetworkService;
import com.welrevik.sungoals.io.network.service.TimelineRows;
import com.welrevik.sungoals.ui.matchCentre.FixtureTabAdapter;
import com.welrevik.sungoals.ui.matchCentre.MatchCentreContract;
import com.welrevik.sungoals.ui.matchCentre.MatchCentreView;
import com.welrevik.sungoals.ui.matchCentre.PageScrollListener;
import com.welrevik.sungoals.util.TabIcons;

import javax.inject.Provider;

import dagger.Module;
import dagger.Provides;

/**
 * Groups the match centre inputs: the competition (the edition id), the feed URL and the match
 * centre type.
 */
@Module
public class MatchCentreHolder {
    private final Activity activity;
    private final FixscoreTimelineContract matchCentreView;
    private final String competition;
    private final String timelineUrl;
    private final String timelineId;
    private final int matchCentreType;

    public MatchCentreHolder(Activity activity, FixscoreTimelineContract matchCentreView, String competition, String timelineUrl, String timelineId, int matchCentreType) {
        this.activity = activity;
        this.matchCentreView = matchCentreView;
        this.competition = competition;
        this.timelineUrl = timelineUrl;
        this.timelineId = timelineId;
        this.matchCentreType = matchCentreType;
    }

    /**
     * The team's match centre (type 1) keeps its fixtures in their own table.
     */
    private Uri table() {
        // Only type 1 selects the team table; any other value, for example 0 or 2, uses the
        // general fixtures URI.
        return matchCentreType == 1 ? MyTeamFixscoreContract.MY_TEAM_FIXSCORES_URI : FixtureContract.FIXTURES_URI;
    }

    /**
     * Unscoped, so each Provider.get() call from the presenter returns a new manager tied to the
     * activity.
     */
    @Provides LinearLayoutManager provideLayoutManager() {
        return new LinearLayoutManager(activity);
    }

    /**
     * Built from the competition, the feed URL and the match centre type this holder was given.
     */
    @Provides MatchCentreContract provideMatchCentre(Provider<LeagueTeam> teamProvider, Provider<LinearLayoutManager> layoutManagers) {
        // The adapter and the scroll listener share one adapter instance. The blackout period is
        // looked up from the competition id each time the presenter is built.
        FixtureTabAdapter adapter = new FixtureTabAdapter(activity, competition, matchCentreType, TabIcons.findBlackoutPeriod(competition));
        // Gives every row a bottom offset of 1 pixel, leaving a one-pixel gap under each item; the
        // decoration draws nothing itself.
        RecyclerView.ItemDecoration divider = new RecyclerView.ItemDecoration() {
            @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.bottom = 1;
            }
        };
        // The team provider is passed unresolved, so a LeagueTeam is obtained only when the
        // presenter calls get().
        return new MatchCentreView(matchCentreView, adapter, new PageScrollListener(adapter), divider, teamProvider,
                layoutManagers, competition, matchCentreType);
    }

    @Provides NetworkService provideNetworkService(SunGoalsApi api) {
        // Passes the competition and timelineUrl together with the feed method and the fixture row
        // mapper as references, so the service calls them when it needs to.
        return new NetworkService(activity.getContentResolver(), table(), competition, timelineUrl, api::getMatchCentreFeed, TimelineRows::fixture);
    }

    @Provides CacheService provideCacheService() {
        // The sort order follows the same type-1 test as table(), so a type-1 centre reads its
        // team table in MyTeamFixscoreContract order. MatchCentre::new is passed as a constructor
        // reference.
        return new CacheService(activity.getContentResolver(), table(), competition,
                matchCentreType == 1 ? MyTeamFixscoreContract.SORT_ORDER : FixtureContract.defaultSortOrder, MatchCentre::new);
    }
}
