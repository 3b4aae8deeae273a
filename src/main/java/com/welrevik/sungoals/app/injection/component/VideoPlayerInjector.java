package com.welrevik.sungoals.app.injection.component;

import com.welrevik.sungoals.app.di.modules.VideoDownloadHolder;
import com.welrevik.sungoals.ui.video.VideoPlayerActivity;

import dagger.Subcomponent;

/**
 * Injects VideoPlayerActivity from its module and the app-wide bindings.
 */
@Subcomponent(modules = VideoDownloadHolder.class)
public interface VideoPlayerInjector {
    void inject(VideoPlayerActivity activity);
}
