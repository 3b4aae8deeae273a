package com.welrevik.sungoals.ui.video.timeline;

import com.welrevik.sungoals.io.model.Video;
import com.welrevik.sungoals.io.model.VideoTimeline;
import com.welrevik.sungoals.ui.timeline.TimelineViewController;

/**
 * Adds the two actions the fragment calls after its view is created.
 */
public abstract class VideoTimelinePresenter extends TimelineViewController<Video, VideoTimeline> {

    public abstract void onRetry();

    public abstract void hidePlayer();

}
