/*
 * Supplies the onboarding presenter, built from the view given at construction and the application
 * injected from the graph.
 */
package com.welrevik.sungoals.app.di.modules;

import com.welrevik.sungoals.ui.notifications.onboarding.OnboardingView;

import android.app.Activity;

import com.welrevik.sungoals.app.SunGoalsApplication;
import com.welrevik.sungoals.ui.notifications.onboarding.OnboardingPresenter;
import com.welrevik.sungoals.ui.notifications.onboarding.OnboardingScreen;

import dagger.Module;
import dagger.Provides;

@Module
public class OnboardingHolder {

    private final OnboardingView onboardingView;

    public OnboardingHolder(OnboardingView onboardingView) {
        this.onboardingView = onboardingView;
    }

    @Provides OnboardingPresenter provideOnboardingPresenter(SunGoalsApplication application) {
        // The OnboardingView passed in must be an Activity because it is cast here; a new
        // OnboardingScreen is made on each request.
        return new OnboardingScreen((Activity) onboardingView, application);
    }
}
