package com.welrevik.sungoals.app.injection.component;

import com.welrevik.sungoals.app.di.modules.MatchFeedHolder;
import com.welrevik.sungoals.ui.matchFeed.MatchFeedActivity;

import dagger.Subcomponent;

/**
 * Injects MatchFeedActivity from its module and the app-wide bindings.
 */
@Subcomponent(modules = MatchFeedHolder.class)
public interface MatchFeedInjector {
    /**
     * Call this before using any injected field, since it sets them all.
     */
    void inject(MatchFeedActivity activity);
}
