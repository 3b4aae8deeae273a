/*
 * Specialises the video timeline presenter with two hooks. Retries are forwarded to the listener
 * passed to the constructor, and hiding the player hides the toolbar image inherited from the
 * presenter.
 */
package com.welrevik.sungoals.ui.video.timeline;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.welrevik.sungoals.io.ads.AdBannerView;
import com.welrevik.sungoals.io.model.Video;
import com.welrevik.sungoals.io.model.VideoTimeline;
import com.welrevik.sungoals.ui.timeline.TimelineAdapter;
import com.welrevik.sungoals.ui.timeline.TimelineListener;

import javax.inject.Provider;

/**
 * The video timeline; retry reloads it, and the header image is hidden when no player is shown.
 */
public class VideoTimelineScreen extends VideoTimelinePresenter {

    public VideoTimelineScreen(TimelineListener<Video> listener, TimelineAdapter<Video, VideoTimeline> adapter,
            Provider<LinearLayoutManager> layoutManagerProvider, AdBannerView.AdBannerBuilder adLoaderFactory) {
        super(listener, adapter, layoutManagerProvider, adLoaderFactory);
    }

    @Override
    public void onRetry() {
        // No reloading happens here; the listener decides what a retry does.
        listener.onRetry();
    }

    @Override
    public void hidePlayer() {
        // Only the inherited image view is hidden, by setting it to GONE.
        toolbarImage.setVisibility(View.GONE);
    }
}
