package com.welrevik.sungoals.app.di.modules;

import com.welrevik.sungoals.ui.notifications.teams.TeamPickerView;

/**
 * Wraps the team picker view so it can be handed on as one object.
 */
public class TeamsNotificationsHolder {

    private final TeamPickerView teamsView;

    public TeamsNotificationsHolder(TeamPickerView teamsView) {
        this.teamsView = teamsView;
    }
}
