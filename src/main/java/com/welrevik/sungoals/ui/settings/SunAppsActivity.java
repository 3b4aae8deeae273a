/*
 * Screen that lists apps from the injected provider. onCreate injects the presenter, provider and
 * tracker, binds the presenter to the content root and logs a cross-app promotion event. Each
 * onStart then hands the presenter the provider's current apps, after that binding.
 */
package com.welrevik.sungoals.ui.settings;

import android.os.Bundle;
import android.view.View;

import javax.inject.Inject;

import com.welrevik.sungoals.R;
import com.welrevik.sungoals.app.SunGoalsApplication;
import com.welrevik.sungoals.app.injection.ModuleFactory;
import com.welrevik.sungoals.io.apps.SunAppProvider;
import com.welrevik.sungoals.io.analytics.AnalyticsTracker;
import com.welrevik.sungoals.ui.BaseActivity;

public class SunAppsActivity extends BaseActivity implements SunAppsView {

    @Inject SunAppsPresenter presenter;
    @Inject SunAppProvider repository;
    @Inject AnalyticsTracker tracker;

    private String edition;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sun_apps);
        // Fields marked @Inject stay null until inject(this) returns, so this must come before any
        // use of the presenter, provider or tracker.
        SunGoalsApplication.getInstance().getAppComponent()
                .plus(ModuleFactory.provideSunAppsModule(this, this))
                .inject(this);
        edition = getIntent().getExtras().getString("edition");
        View root = getWindow().getDecorView().findViewById(android.R.id.content);
        presenter.bindView(root);
        tracker.trackCrossAppPromotion();
    }

    @Override protected void onStart() {
        super.onStart();
        presenter.showSunApps(repository.getApps());
    }
}
