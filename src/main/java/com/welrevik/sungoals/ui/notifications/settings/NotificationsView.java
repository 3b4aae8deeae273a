/*
 * Presenter contract for notification settings: it shows a team's tags, a missing-team error or a
 * load failure, and it inherits the data-update callbacks.
 */
package com.welrevik.sungoals.ui.notifications.settings;

import com.welrevik.sungoals.io.model.LeagueTeam;
import com.welrevik.sungoals.io.model.Tag;
import com.welrevik.sungoals.ui.DataUpdateListener;

import java.util.List;

public interface NotificationsView extends DataUpdateListener {

    void showTeamTags(LeagueTeam team, List<Tag> tags);

    void showError();

    void showLoadError();
}
