package com.welrevik.sungoals.app.injection.component;

import com.welrevik.sungoals.app.di.modules.EmptyHolder;
import com.welrevik.sungoals.ui.timeline.TimelineContainerActivity;

import dagger.Subcomponent;

/**
 * Injects TimelineContainerActivity from its module and the app-wide bindings.
 */
@Subcomponent(modules = EmptyHolder.class)
public interface TimelineContainerInjector {
    void inject(TimelineContainerActivity activity);
}
