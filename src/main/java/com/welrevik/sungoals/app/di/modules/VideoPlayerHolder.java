package com.welrevik.sungoals.app.di.modules;

import android.app.Activity;

import com.welrevik.sungoals.io.model.BlackoutPeriod;
import com.welrevik.sungoals.io.model.deserialize.Fixscore;
import com.welrevik.sungoals.ui.video.timeline.VideoTimelineView;

/**
 * Collects everything one video playback needs; blackout and fixscore are stored as given and may
 * be null if the caller passes null.
 */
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
}
