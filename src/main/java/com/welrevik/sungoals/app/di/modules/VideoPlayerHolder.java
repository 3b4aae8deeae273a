/*
 * Builds the video timeline presenter and the network and cache services for one edition, using
 * the activity and view given at construction. table() picks the content URI from the timeline
 * type, and both services use it, so they point at the same table. The presenter gets an adapter
 * that opens the player on a click, a supplier of layout managers, and a banner builder whose ad
 * request carries the edition as its section.
 */
package com.welrevik.sungoals.app.di.modules;

import android.app.Activity;

import com.welrevik.sungoals.io.model.BlackoutPeriod;
import com.welrevik.sungoals.io.model.deserialize.Fixscore;
import com.welrevik.sungoals.ui.video.timeline.VideoTimelineView;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;

import com.google.android.gms.ads.AdSize;
import com.welrevik.sungoals.io.ads.AdBannerView;
import com.welrevik.sungoals.io.ads.AdRequest;
import com.welrevik.sungoals.io.cache.service.CacheService;
import com.welrevik.sungoals.io.database.MyTeamVideoContract;
import com.welrevik.sungoals.io.database.VideoContract;
import com.welrevik.sungoals.io.model.Video;
import com.welrevik.sungoals.io.model.VideoTimeline;
import com.welrevik.sungoals.io.network.SunGoalsApi;
import com.welrevik.sungoals.io.network.service.NetworkService;
import com.welrevik.sungoals.io.network.service.TimelineRows;
import com.welrevik.sungoals.ui.timeline.TeaserAdapter;
import com.welrevik.sungoals.ui.video.VideoPlayerActivity;
import com.welrevik.sungoals.ui.video.timeline.VideoTimelinePresenter;
import com.welrevik.sungoals.ui.video.timeline.VideoTimelineScreen;

import dagger.Module;
import dagger.Provides;

/**
 * Collects everything one video timeline needs; blackout and fixscore are stored as given and may
 * be null if the caller passes null.
 */
@Module
public class VideoPlayerHolder {
    private final Activity activity;
    private final VideoTimelineView videoView;
    private final String edition;
    private final int editionType;
    private final String timelineUrl;
    private final String timelineId;
    private final int timelineType;
    private final BlackoutPeriod blackout;
    private final Fixscore fixscore;

    public VideoPlayerHolder(Activity activity, VideoTimelineView videoView, String edition, int editionType, String timelineUrl, String timelineId, int timelineType, BlackoutPeriod blackout, Fixscore fixscore) {
        this.activity = activity;
        this.videoView = videoView;
        this.edition = edition;
        this.editionType = editionType;
        this.timelineUrl = timelineUrl;
        this.timelineId = timelineId;
        this.timelineType = timelineType;
        this.blackout = blackout;
        this.fixscore = fixscore;
    }

    /**
     * The team's videos (timeline type 1) keep their own table.
     */
    private Uri table() {
        // Only timeline type 1 uses the team video table; every other value uses
        // VideoContract.CONTENT_URI.
        return timelineType == 1 ? MyTeamVideoContract.MY_TEAM_VIDEO_URI : VideoContract.CONTENT_URI;
    }

    /**
     * Built from the edition and the feed URL this holder was given; a video is played for a result,
     * which the fragment shows when it is an error.
     */
    @Provides VideoTimelinePresenter provideVideoTimelinePresenter() {
        // Putting the edition under the section key means AdRequest.fromBundle yields a request
        // whose only parameter is SECTION, and the ad unit path ends with a slash plus the
        // edition. An edition of "home" also makes the banner clear its container before
        // attaching.
        Bundle section = new Bundle();
        section.putString(AdRequest.AdParameter.SECTION.queryKey, edition);
        // The click action casts the timeline view to a support Fragment, so the VideoTimelineView
        // passed in must be one. The player activity is started with the video under the extra key
        // "video" and request code 0. The supplier makes a new layout manager on each call.
        // AdSize(320, 50) asks for a 320 by 50 dp banner, and the banner is passed as a builder,
        // so the presenter decides when to build it.
        return new VideoTimelineScreen(videoView,
                new TeaserAdapter<Video, VideoTimeline>(Video::getDescription, video -> ((Fragment) videoView)
                        .startActivityForResult(new Intent(activity, VideoPlayerActivity.class).putExtra("video", video), 0)),
                () -> new LinearLayoutManager(activity),
                new AdBannerView.AdBannerBuilder(activity, AdRequest.fromBundle(section), new AdSize(320, 50)));
    }

    @Provides NetworkService provideNetworkService(SunGoalsApi api) {
        return new NetworkService(activity.getContentResolver(), table(), edition, timelineUrl, api::getVideoTimelineFeed, TimelineRows::video);
    }

    @Provides CacheService provideCacheService() {
        // Unlike table(), the sort order does not depend on the timeline type: both tables are
        // read with VideoContract.DEFAULT_SORT_ORDER.
        return new CacheService(activity.getContentResolver(), table(), edition, VideoContract.DEFAULT_SORT_ORDER, VideoTimeline::new);
    }
}
