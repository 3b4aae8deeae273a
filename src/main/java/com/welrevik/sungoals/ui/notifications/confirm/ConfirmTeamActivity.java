/*
 * Shows a team the user picked, for confirmation. It reads the team from the launching intent,
 * gives it and the content view to the injected presenter for binding, and records an analytics
 * event with the team's name. Network failure and recovery callbacks go straight to the
 * presenter's retry and data-updated handlers.
 */
package com.welrevik.sungoals.ui.notifications.confirm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.welrevik.sungoals.R;
import com.welrevik.sungoals.app.SunGoalsApplication;
import com.welrevik.sungoals.app.injection.ModuleFactory;
import com.welrevik.sungoals.io.analytics.AnalyticsTracker;
import com.welrevik.sungoals.io.model.LeagueTeam;
import com.welrevik.sungoals.io.model.Tag;
import com.welrevik.sungoals.ui.NetworkAwareActivity;

import java.util.List;

import javax.inject.Inject;

public class ConfirmTeamActivity extends NetworkAwareActivity implements ConfirmTeamView {

    @Inject ConfirmTeamPresenter presenter;

    @Inject AnalyticsTracker tracker;

    private LeagueTeam team;
    private List<Tag> tags;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_team);

        // Injection must run before the presenter and tracker below are used, because both fields
        // stay null until it does.
        SunGoalsApplication.getInstance().getAppComponent().plus(ModuleFactory.create(this)).inject(this);

        Intent intent = getIntent();
        team = intent.getParcelableExtra("team");
        tags = intent.getParcelableArrayListExtra("tags");

        View view = getWindow().getDecorView().findViewById(android.R.id.content);

        presenter.bindTeam(view, team);

        tracker.trackConfirmFavouriteTeam(team.getName());
    }

    @Override public void onFailed() {
        presenter.onRetry();
    }

    @Override public void onDone() {
        presenter.onDataUpdated();
    }
}
