/*
 * Supplies the team picker presenter for the view given at construction, making a new
 * TeamPickerScreen on each request.
 */
package com.welrevik.sungoals.app.di.modules;

import com.welrevik.sungoals.ui.notifications.teams.TeamPickerView;

import android.app.Activity;

import com.welrevik.sungoals.ui.notifications.teams.TeamPickerPresenter;
import com.welrevik.sungoals.ui.notifications.teams.TeamPickerScreen;

import dagger.Module;
import dagger.Provides;

@Module
public class TeamsNotificationsHolder {

    private final TeamPickerView teamsView;

    public TeamsNotificationsHolder(TeamPickerView teamsView) {
        this.teamsView = teamsView;
    }

    @Provides TeamPickerPresenter provideTeamPickerPresenter() {
        // The TeamPickerView must be an Activity, or the cast throws ClassCastException when the
        // presenter is requested.
        return new TeamPickerScreen((Activity) teamsView);
    }
}
