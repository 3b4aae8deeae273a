/*
 * Fills a league's team list when bind is called and makes each team row open the confirmation
 * screen, passing the team and the league's tags as extras. Both bind and onViewClick bind the
 * banner.
 */
package com.welrevik.sungoals.ui.notifications.teams;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrevik.sungoals.R;
import com.welrevik.sungoals.io.model.League;
import com.welrevik.sungoals.io.model.LeagueTeam;
import com.welrevik.sungoals.io.model.Tag;
import com.welrevik.sungoals.ui.BannerScreen;
import com.welrevik.sungoals.ui.notifications.confirm.ConfirmTeamActivity;

import java.util.ArrayList;

/**
 * Lists a league's teams; a team opens the confirm screen with the team and the league's tags.
 */
public class TeamPickerScreen extends BannerScreen implements TeamPickerPresenter {

    private final Activity activity;

    public TeamPickerScreen(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void bind(View root, final League league) {
        bindBanner(root);
        ViewGroup teamsList = (ViewGroup) root.findViewById(R.id.teams_list);
        // Rows are added in the league's team order, one per team, to whatever the list already
        // holds.
        for (final LeagueTeam team : league.getTeams()) {
            TextView item = (TextView) LayoutInflater.from(activity).inflate(R.layout.list_item, teamsList, false);
            item.setText(team.getName());
            item.setOnClickListener(v -> {
                // The team is given the league's id only when tapped, so the parcelled team
                // carries the league it was picked from.
                team.setLeagueEditionId(league.getId());
                // A league without tags sends an empty list, so the confirm screen gets a list
                // rather than no extra. The copy into an ArrayList is needed because
                // putParcelableArrayListExtra takes that type.
                ArrayList<Tag> tags = league.getTags() != null ? new ArrayList<>(league.getTags()) : new ArrayList<Tag>();
                activity.startActivity(new Intent(activity, ConfirmTeamActivity.class)
                        .putExtra("team", team)
                        .putParcelableArrayListExtra("tags", tags));
            });
            teamsList.addView(item);
        }
    }

    @Override
    public void onViewClick(View view) {
        bindBanner(view);
    }
}
