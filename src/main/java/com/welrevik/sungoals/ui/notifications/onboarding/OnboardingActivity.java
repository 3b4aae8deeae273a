/*
 * Entry screen for picking a favourite team. start launches it from any activity, and onCreate
 * injects dependencies, gives the whole decor view to the presenter and logs a tracking event.
 * Network failure and recovery go to the presenter's retry and data-updated handlers.
 */
package com.welrevik.sungoals.ui.notifications.onboarding;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.welrevik.sungoals.R;
import com.welrevik.sungoals.app.SunGoalsApplication;
import com.welrevik.sungoals.app.injection.ModuleFactory;
import com.welrevik.sungoals.io.analytics.AnalyticsTracker;
import com.welrevik.sungoals.ui.NetworkAwareActivity;

import javax.inject.Inject;

public class OnboardingActivity extends NetworkAwareActivity implements OnboardingView {

    @Inject OnboardingPresenter presenter;

    @Inject AnalyticsTracker tracker;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, OnboardingActivity.class);
        activity.startActivity(intent);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding);

        SunGoalsApplication.getInstance().getAppComponent().plus(ModuleFactory.create(this)).inject(this);

        // Unlike the other screens here, the presenter gets the full decor view rather than its
        // content child.
        presenter.onViewClick(getWindow().getDecorView());

        tracker.trackPickFavouriteTeam();
    }

    @Override public void onFailed() {
        presenter.onRetry();
    }

    @Override public void onDone() {
        presenter.onDataUpdated();
    }
}
