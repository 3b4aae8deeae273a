/*
 * Shows the leagues as a list of tappable rows and switches to an error view on failure.
 * onViewClick must run first, because it finds the list and error views that showLeagues and
 * showError write to. showLeagues rebuilds the list on each call, and each row opens the team
 * picker with its league passed as the "league" extra.
 */
package com.welrevik.sungoals.ui.notifications.leagues;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrevik.sungoals.R;
import com.welrevik.sungoals.io.model.League;
import com.welrevik.sungoals.ui.BannerScreen;
import com.welrevik.sungoals.ui.notifications.teams.TeamPickerActivity;

import java.util.List;

/**
 * Lists the leagues; a league opens the team picker for it.
 */
public class LeaguesListScreen extends BannerScreen implements LeaguesScreen {

    private final Activity activity;
    private ViewGroup leaguesList;
    private View errorView;

    public LeaguesListScreen(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewClick(View view) {
        bindBanner(view);
        leaguesList = (ViewGroup) view.findViewById(R.id.leagues_list);
        errorView = view.findViewById(R.id.leagues_error);
    }

    @Override
    public void showLeagues(List<League> leagues) {
        // Hiding the error first means a successful reload after a failure removes the old error.
        errorView.setVisibility(View.GONE);
        // Clearing first keeps a repeated call from stacking duplicate rows.
        leaguesList.removeAllViews();
        for (final League league : leagues) {
            TextView item = (TextView) LayoutInflater.from(activity).inflate(R.layout.list_item, leaguesList, false);
            item.setText(league.getName());
            // The for-each variable is a fresh final per pass, so each row's click sends its own
            // league and not the loop's last one.
            item.setOnClickListener(v -> activity.startActivity(new Intent(activity, TeamPickerActivity.class).putExtra("league", league)));
            leaguesList.addView(item);
        }
    }

    @Override
    public void showError() {
        errorView.setVisibility(View.VISIBLE);
    }
}
