/*
 * Shows a timeline of videos on top of the generic TimelineFragment. The factory stores the base
 * timeline arguments plus a numeric type, and onCreate reads that type back with an optional
 * fixscore and an edition type. The base class then calls initTimeline, which injects providers
 * through a per-timeline component, and initPresenters, which takes one presenter, network loader
 * and cache loader from them. The type decides whether the player is retried or hidden once the
 * view exists, and whether becoming visible logs a video play.
 */
package com.welrevik.sungoals.ui.video.timeline;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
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

import javax.inject.Inject;
import javax.inject.Provider;

public class VideoTimelineFragment
        extends TimelineFragment<TimelineResponse<Payload<DeserializedVideo>>, VideoTimeline, Video>
        implements VideoTimelineView {

    public static VideoTimelineFragment newInstance(String editionId, String editionName, String timelineUrl, String timelineId, BlackoutPeriod blackoutPeriod, String timelineType) {
        VideoTimelineFragment fragment = new VideoTimelineFragment();
        TimelineFragment.putArguments(fragment, editionId, editionName, timelineUrl, timelineId, blackoutPeriod);
        // Only "team_dashboard_videos" maps to 1, and anything else, null included, maps to 0, so
        // this factory never writes type 2.
        int type = "team_dashboard_videos".equals(timelineType) ? 1 : 0;
        fragment.getArguments().putInt("video_timeline_type", type);
        return fragment;
    }

    private String editionName;
    private int timelineType;
    private int editionType;
    private Fixscore fixscore;

    @Inject Provider<VideoTimelinePresenter> presenterProvider;
    @Inject Provider<CacheService> cacheServiceProvider;
    @Inject Provider<NetworkService> networkServiceProvider;

    @Inject AnalyticsTracker analyticsTracker;

    // Reads the fragment arguments before the base class sets up the timeline.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        timelineType = getArguments().getInt("video_timeline_type");
        // newInstance does not set fixscore or edition_type, so unless they are added to the
        // arguments they read as null and 0.
        fixscore = getArguments().getParcelable("fixscore");
        editionType = getArguments().getInt("edition_type");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initTimeline(String editionId, String editionName, String timelineUrl, String timelineId) {
        // Kept for the analytics label built in setUserVisibleHint.
        this.editionName = editionName;
        SunGoalsApplication.getInstance()
                .getAppComponent()
                .plusVideoTimelineComponent(ModuleFactory.provideVideoPlayerModule(getActivity(), this, editionId, editionType, timelineUrl, timelineId, timelineType, blackoutPeriod, fixscore))
                .inject(this);
    }

    @Override
    protected void initPresenters() {
        screen = presenterProvider.get();
        dataLoader = networkServiceProvider.get();
        timelineLoader = cacheServiceProvider.get();
        // The providers are nulled after their single get, so this method must run only once per
        // instance.
        presenterProvider = null;
        networkServiceProvider = null;
        cacheServiceProvider = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Type 2 asks the presenter to retry; every other type hides the player.
        if (timelineType == 2) {
            ((VideoTimelinePresenter) screen).onRetry();
        } else {
            ((VideoTimelinePresenter) screen).hidePlayer();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && timelineType == 2) {
            // Logs a play under the edition name with a label such as "Home - Away" and the
            // formatted match date, so type 2 needs a fixscore argument.
            analyticsTracker.trackVideoPlay(editionName, fixscore.getHomeTeam().getName() + " - " + fixscore.getAwayTeam().getName(), DateFormatter.formatDate(fixscore.getMatchDate()));
        }
    }

    // Any result other than OK or cancelled is reported in an error dialog.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK && resultCode != Activity.RESULT_CANCELED) {
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.add(ErrorDialogFragment.newInstance(resultCode), null);
            // commitAllowingStateLoss avoids an exception when the result arrives after state is
            // saved, though the dialog may then be lost on restore.
            transaction.commitAllowingStateLoss();
        }
    }
}
