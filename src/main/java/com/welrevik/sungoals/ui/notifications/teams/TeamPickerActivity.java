/*
 * Team picker screen. onCreate inflates the layout, injects the presenter and tracker through a
 * team picker module, reads the league from the intent, binds the presenter to the content root
 * with that league, and logs a tracking event with the league's name. The two inherited callbacks
 * forward to the presenter's retry and update handlers.
 */
package com.welrevik.sungoals.ui.notifications.teams;

import android.os.Bundle;
import android.view.View;

import javax.inject.Inject;

import com.welrevik.sungoals.R;
import com.welrevik.sungoals.app.SunGoalsApplication;
import com.welrevik.sungoals.app.injection.ModuleFactory;
import com.welrevik.sungoals.io.analytics.AnalyticsTracker;
import com.welrevik.sungoals.io.model.League;
import com.welrevik.sungoals.ui.NetworkAwareActivity;

public class TeamPickerActivity extends NetworkAwareActivity implements TeamPickerView {
    @Inject TeamPickerPresenter presenter;
    @Inject AnalyticsTracker tracker;

    private League league;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_picker);
        SunGoalsApplication.getInstance().getAppComponent()
                .plus(ModuleFactory.provideTeamPickerModule(this))
                .inject(this);
        // The intent must carry this parcelable, because the tracking call below reads its name.
        league = getIntent().getParcelableExtra("league");
        View root = getWindow().getDecorView().findViewById(android.R.id.content);
        presenter.bind(root, league);
        tracker.trackTeamsNotifications(league.getName());
    }

    @Override public void onFailed() {
        presenter.onRetry();
    }

    @Override public void onDone() {
        presenter.onDataUpdated();
    }
}
