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
 * Collects everything one video playback needs; blackout and fixscore are stored as given and may
 * be null if the caller passes null.
 */
@Module
public class VideoPlayerHolder {
    private final Activity activity;
    private final VideoTimelineView videoView;
    private final String videoId;
    private final int index;
    private final String title;
    private final String url;
    private final int duration;
    private final BlackoutPeriod blackout;
    private final Fixscore fixscore;

    public VideoPlayerHolder(Activity activity, VideoTimelineView videoView, String videoId, int index, String title, String url, int duration, BlackoutPeriod blackout, Fixscore fixscore) {
        this.activity = activity;
        this.videoView = videoView;
        this.videoId = videoId;
        this.index = index;
        this.title = title;
        this.url = url;
        this.duration = duration;
        this.blackout = blackout;
        this.fixscore = fixscore;
    }

    /**
     * The team's videos (duration 1, the timeline type) keep their own table.
     */
    private Uri table() {
        return duration == 1 ? MyTeamVideoContract.MY_TEAM_VIDEO_URI : VideoContract.CONTENT_URI;
    }

    /**
     * Built from the edition (videoId) and the feed URL (title) this holder was given; a video is
     * played for a result, which the fragment shows when it is an error.
     */
    @Provides VideoTimelinePresenter provideVideoTimelinePresenter() {
        Bundle section = new Bundle();
        section.putString(AdRequest.AdParameter.SECTION.queryKey, videoId);
        return new VideoTimelineScreen(videoView,
                new TeaserAdapter<Video, VideoTimeline>(Video::getDescription, video -> ((Fragment) videoView)
                        .startActivityForResult(new Intent(activity, VideoPlayerActivity.class).putExtra("video", video), 0)),
                () -> new LinearLayoutManager(activity),
                new AdBannerView.AdBannerBuilder(activity, AdRequest.fromBundle(section), new AdSize(320, 50)));
    }

    @Provides NetworkService provideNetworkService(SunGoalsApi api) {
        return new NetworkService(activity.getContentResolver(), table(), videoId, title, api::getVideoTimelineFeed, TimelineRows::video);
    }

    @Provides CacheService provideCacheService() {
        return new CacheService(activity.getContentResolver(), table(), videoId, VideoContract.DEFAULT_SORT_ORDER, VideoTimeline::new);
    }
}
