package com.welrevik.sungoals.app.injection.component;

import com.welrevik.sungoals.app.di.modules.MatchCentreHolder;
import com.welrevik.sungoals.ui.matchCentre.MatchCentreFragment;

import dagger.Subcomponent;

/**
 * Injects MatchCentreFragment from its module and the app-wide bindings.
 */
@Subcomponent(modules = MatchCentreHolder.class)
public interface MatchCentreInjector {
    /**
     * The fragment's fields are filled only when this runs, so call it before reading them.
     */
    void inject(MatchCentreFragment fragment);
}
