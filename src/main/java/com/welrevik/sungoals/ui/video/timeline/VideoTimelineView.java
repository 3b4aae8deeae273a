/*
 * Timeline listener for videos, implemented by the video timeline fragment.
 */
package com.welrevik.sungoals.ui.video.timeline;

import com.welrevik.sungoals.io.model.Video;
import com.welrevik.sungoals.ui.timeline.TimelineListener;

public interface VideoTimelineView extends TimelineListener<Video> {
}
