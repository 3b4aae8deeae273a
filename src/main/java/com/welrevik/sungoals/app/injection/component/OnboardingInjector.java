package com.welrevik.sungoals.app.injection.component;

import com.welrevik.sungoals.app.di.modules.OnboardingHolder;
import com.welrevik.sungoals.ui.notifications.onboarding.OnboardingActivity;

import dagger.Subcomponent;

/**
 * Injects OnboardingActivity from its module and the app-wide bindings.
 */
@Subcomponent(modules = OnboardingHolder.class)
public interface OnboardingInjector {
    /**
     * The activity's injected fields stay unset until this is called.
     */
    void inject(OnboardingActivity activity);
}
