package com.welrevik.sungoals.app.injection.component;

import com.welrevik.sungoals.app.di.modules.VideoPlayerHolder;
import com.welrevik.sungoals.ui.video.timeline.VideoTimelineFragment;

import dagger.Subcomponent;

/**
 * Injects VideoTimelineFragment from its module and the app-wide bindings.
 */
@Subcomponent(modules = VideoPlayerHolder.class)
public interface VideoTimelineInjector {
    void inject(VideoTimelineFragment fragment);
}
