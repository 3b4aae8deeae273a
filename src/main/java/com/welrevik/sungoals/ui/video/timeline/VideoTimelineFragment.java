package com.welrevik.sungoals.ui.video.timeline;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.af;
import android.view.View;

import com.welrevik.sungoals.app.SunGoalsApplication;
import com.welrevik.sungoals.app.injection.ModuleFactory;
import com.welrevik.sungoals.io.analytics.AnalyticsTracker;
import com.welrevik.sungoals.io.analytics.DateFormatter;
import com.welrevik.sungoals.io.cache.service.CacheService;
import com.welrevik.sungoals.io.model.BlackoutPeriod;
import com.welrevik.sungoals.io.model.Payload;
import com.welrevik.sungoals.io.model.Video;
import com.welrevik.sungoals.io.model.VideoTimeline;
import com.welrevik.sungoals.io.model.deserialize.DeserializedVideo;
import com.welrevik.sungoals.io.model.deserialize.Fixscore;
import com.welrevik.sungoals.io.model.deserialize.TimelineResponse;
import com.welrevik.sungoals.io.network.service.NetworkService;
import com.welrevik.sungoals.ui.ErrorDialogFragment;
import com.welrevik.sungoals.ui.timeline.TimelineFragment;

import inject.Provider;

public class VideoTimelineFragment
        extends TimelineFragment<TimelineResponse<Payload<DeserializedVideo>>, VideoTimeline, Video>
        implements VideoTimelineView {

    /**
     * Only "team_dashboard_videos" maps to type 1; any other value, including null, maps to 0.
     */
    public static VideoTimelineFragment newInstance(String edition, String pageName, String section, String sectionName, BlackoutPeriod blackoutPeriod, String timelineType) {
        VideoTimelineFragment fragment = new VideoTimelineFragment();
        TimelineFragment.putArguments(fragment, edition, pageName, section, sectionName, blackoutPeriod);
        int type = "team_dashboard_videos".equals(timelineType) ? 1 : 0;
        fragment.j().putInt("video_timeline_type", type);
        return fragment;
    }

    private String pageName;
    private int timelineType;
    private int editionType;
    private Fixscore fixscore;

    Provider<VideoTimelinePresenter> presenterProvider;
    Provider<Object> cacheServiceProvider;
    Provider<Object> networkServiceProvider;

    AnalyticsTracker analyticsTracker;

    // Reads the fragment arguments before the base class sets up the timeline.
    @Override
    public void a(Bundle savedInstanceState) {
        // These must be read before the base call, which runs initTimeline and needs editionType,
        // timelineType and fixscore.
        timelineType = j().getInt("video_timeline_type");
        fixscore = (Fixscore) j().getParcelable("fixscore");
        editionType = j().getInt("edition_type");
        super.a(savedInstanceState);
    }

    @Override
    protected void initTimeline(String edition, String pageName, String section, String sectionName) {
        this.pageName = pageName;
        SunGoalsApplication.getInstance()
                .getAppComponent()
                .plusVideoTimelineComponent(ModuleFactory.provideVideoPlayerModule(n(), this, edition, editionType, section, sectionName, timelineType, blackoutPeriod, fixscore))
                .inject(this);
    }

    @Override
    protected void initPresenters() {
        // Each provider is read once, then dropped so nothing keeps the injection graph alive.
        presenter = presenterProvider.get();
        dataLoader = (NetworkService) networkServiceProvider.get();
        cacheService = (CacheService) cacheServiceProvider.get();
        presenterProvider = null;
        networkServiceProvider = null;
        cacheServiceProvider = null;
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        // Type 2 loads straight away, while the other types keep the player hidden until needed.
        if (timelineType == 2) {
            ((VideoTimelinePresenter) presenter).onRetry();
        } else {
            ((VideoTimelinePresenter) presenter).hidePlayer();
        }
    }

    @Override
    public void g(boolean isVisibleToUser) {
        super.g(isVisibleToUser);
        // Only type 2 has a fixscore to describe; the home and away names plus match date label
        // the tracked play.
        if (isVisibleToUser && timelineType == 2) {
            analyticsTracker.trackVideoPlay(pageName, fixscore.getHomeTeam().getName() + " - " + fixscore.getAwayTeam().getName(), DateFormatter.formatDate(fixscore.getMatchDate()));
        }
    }

    // Any result other than OK or cancelled is reported in an error dialog.
    @Override
    public void a(int requestCode, int resultCode, Intent data) {
        // Codes other than OK and cancelled are treated as error codes and are passed to the
        // dialog.
        if (resultCode != Activity.RESULT_OK && resultCode != Activity.RESULT_CANCELED) {
            af transaction = p().a();
            transaction.a(ErrorDialogFragment.newInstance(resultCode), null);
            transaction.b();
        }
    }
}
