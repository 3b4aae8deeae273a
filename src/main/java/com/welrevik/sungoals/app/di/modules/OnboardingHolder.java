package com.welrevik.sungoals.app.di.modules;

import com.welrevik.sungoals.ui.notifications.onboarding.OnboardingView;

/**
 * Wraps the onboarding view so it can be handed on as one object.
 */
public class OnboardingHolder {

    private final OnboardingView onboardingView;

    public OnboardingHolder(OnboardingView onboardingView) {
        this.onboardingView = onboardingView;
    }
}
