/*
 * Wires the onboarding view so its pick-team button sets the application's enabled flag and then
 * opens league browsing. The button does nothing until onViewClick has been called with the
 * inflated view.
 */
package com.welrevik.sungoals.ui.notifications.onboarding;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.welrevik.sungoals.R;
import com.welrevik.sungoals.app.SunGoalsApplication;
import com.welrevik.sungoals.ui.BannerScreen;
import com.welrevik.sungoals.ui.notifications.leagues.BrowseLeaguesActivity;

/**
 * The onboarding screen: its pick-a-team action sets the enabled flag and opens the leagues.
 */
public class OnboardingScreen extends BannerScreen implements OnboardingPresenter {

    private final Activity activity;
    private final SunGoalsApplication application;

    public OnboardingScreen(Activity activity, SunGoalsApplication application) {
        this.activity = activity;
        this.application = application;
    }

    @Override
    public void onViewClick(View view) {
        bindBanner(view);
        view.findViewById(R.id.onboarding_pick_team).setOnClickListener(button -> {
            // The flag is set synchronously before the activity is started, so the leagues screen
            // already sees it set when it opens.
            application.setEnabledFlag(true);
            activity.startActivity(new Intent(activity, BrowseLeaguesActivity.class));
        });
    }
}
