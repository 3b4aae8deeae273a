/*
 * Provides the timeline container presenter; with no scope annotation, each injection gets a new
 * TimelineContainerScreen built with no arguments.
 */
package com.welrevik.sungoals.app.di.modules;

import com.welrevik.sungoals.ui.timeline.TimelineContainerPresenter;
import com.welrevik.sungoals.ui.timeline.TimelineContainerScreen;

import dagger.Module;
import dagger.Provides;

@Module
public class EmptyHolder {

    @Provides TimelineContainerPresenter provideTimelineContainerPresenter() {
        return new TimelineContainerScreen();
    }
}
