/*
 * Timeline controller for videos that adds two player actions, which the fragment calls once its
 * view exists: onRetry for type 2 timelines and hidePlayer otherwise. Subclasses supply both, and
 * the constructor passes the listener, adapter, layout manager provider and ad banner builder to
 * the base controller.
 */
package com.welrevik.sungoals.ui.video.timeline;

import android.support.v7.widget.LinearLayoutManager;

import com.welrevik.sungoals.io.ads.AdBannerView;
import com.welrevik.sungoals.io.model.Video;
import com.welrevik.sungoals.io.model.VideoTimeline;
import com.welrevik.sungoals.ui.timeline.TimelineAdapter;
import com.welrevik.sungoals.ui.timeline.TimelineListener;
import com.welrevik.sungoals.ui.timeline.TimelineViewController;

import javax.inject.Provider;

public abstract class VideoTimelinePresenter extends TimelineViewController<Video, VideoTimeline> {

    protected VideoTimelinePresenter(TimelineListener<Video> listener, TimelineAdapter<Video, VideoTimeline> adapter,
            Provider<LinearLayoutManager> layoutManagerProvider, AdBannerView.AdBannerBuilder adLoaderFactory) {
        super(listener, adapter, layoutManagerProvider, adLoaderFactory);
    }

    public abstract void onRetry();

    public abstract void hidePlayer();

}
