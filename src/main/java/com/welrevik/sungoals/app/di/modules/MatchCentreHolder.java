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
 * Groups the match centre inputs; requestCode travels with the activity so a result can be matched
 * back to this launch.
 */
@Module
public class MatchCentreHolder {
    private final Activity activity;
    private final FixscoreTimelineContract matchCentreView;
    private final String matchId;
    private final String teamName;
    private final String venue;
    private final int requestCode;

    public MatchCentreHolder(Activity activity, FixscoreTimelineContract matchCentreView, String matchId, String teamName, String venue, int requestCode) {
        this.activity = activity;
        this.matchCentreView = matchCentreView;
        this.matchId = matchId;
        this.teamName = teamName;
        this.venue = venue;
        this.requestCode = requestCode;
    }

    /**
     * The team's match centre (type 1) keeps its fixtures in their own table.
     */
    private Uri table() {
        return requestCode == 1 ? MyTeamFixscoreContract.MY_TEAM_FIXSCORES_URI : FixtureContract.FIXTURES_URI;
    }

    @Provides LinearLayoutManager provideLayoutManager() {
        return new LinearLayoutManager(activity);
    }

    /**
     * Built from the edition (matchId), the feed URL (teamName) and the match centre type
     * (requestCode) this holder was given.
     */
    @Provides MatchCentreContract provideMatchCentre(Provider<LeagueTeam> teamProvider, Provider<LinearLayoutManager> layoutManagers) {
        FixtureTabAdapter adapter = new FixtureTabAdapter(activity, matchId, requestCode, TabIcons.findBlackoutPeriod(matchId));
        RecyclerView.ItemDecoration divider = new RecyclerView.ItemDecoration() {
            @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.bottom = 1;
            }
        };
        return new MatchCentreView(matchCentreView, adapter, new PageScrollListener(adapter), divider, teamProvider,
                layoutManagers, matchId, requestCode);
    }

    @Provides NetworkService provideNetworkService(SunGoalsApi api) {
        return new NetworkService(activity.getContentResolver(), table(), matchId, teamName, api::getMatchCentreFeed, TimelineRows::fixture);
    }

    @Provides CacheService provideCacheService() {
        return new CacheService(activity.getContentResolver(), table(), matchId,
                requestCode == 1 ? MyTeamFixscoreContract.SORT_ORDER : FixtureContract.defaultSortOrder, MatchCentre::new);
    }
}
