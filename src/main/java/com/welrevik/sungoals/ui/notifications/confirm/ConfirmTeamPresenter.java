/*
 * Presenter contract for the confirm screen: it binds a team into a view and inherits the
 * data-update callbacks.
 */
package com.welrevik.sungoals.ui.notifications.confirm;

import android.view.View;

import com.welrevik.sungoals.io.model.LeagueTeam;
import com.welrevik.sungoals.ui.DataUpdateListener;

public interface ConfirmTeamPresenter extends DataUpdateListener {

    void bindTeam(View view, LeagueTeam team);
}
