/*
 * Shows the team the user picked and confirms it. bindTeam binds the banner, shows the team name
 * and wires the confirm button. Confirming saves the team under teamKey and replaces the device's
 * push tags with the team id plus any tag values from the intent. It then opens the dashboard as a
 * fresh task and finishes this activity.
 */
package com.welrevik.sungoals.ui.notifications.confirm;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.urbanairship.UAirship;
import com.welrevik.sungoals.R;
import com.welrevik.sungoals.io.model.LeagueTeam;
import com.welrevik.sungoals.io.model.Tag;
import com.welrevik.sungoals.io.provider.AppPreferences;
import com.welrevik.sungoals.ui.BannerScreen;
import com.welrevik.sungoals.ui.dashboard.DashboardActivity;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Shows the picked team; confirming saves it under the favourite team key, sets its push tags and
 * goes on to the dashboard.
 */
public class ConfirmTeamScreen extends BannerScreen implements ConfirmTeamPresenter {

    private final Activity activity;
    private final AppPreferences preferences;
    private final String teamKey;

    public ConfirmTeamScreen(Activity activity, AppPreferences preferences, String teamKey) {
        this.activity = activity;
        this.preferences = preferences;
        this.teamKey = teamKey;
    }

    @Override
    public void bindTeam(View view, final LeagueTeam team) {
        bindBanner(view);
        ((TextView) view.findViewById(R.id.confirm_team_name)).setText(team.getName());
        view.findViewById(R.id.confirm_team_button).setOnClickListener(button -> confirm(team));
    }

    private void confirm(LeagueTeam team) {
        // teamKey selects which preference slot receives the team.
        preferences.saveTeam(team, teamKey);
        // A set is used so that duplicates collapse. For example, a tag value equal to the team id
        // is stored once.
        Set<String> tags = new HashSet<>();
        tags.add(team.getId());
        // The tags extra is optional. Without it, the team id is the only tag.
        List<Tag> teamTags = activity.getIntent().getParcelableArrayListExtra("tags");
        if (teamTags != null) {
            for (Tag tag : teamTags) {
                tags.add(tag.getValue());
            }
        }
        // The push manager's tags become exactly this set.
        UAirship.shared().getPushManager().setTags(tags);
        // NEW_TASK together with CLEAR_TASK clears the existing task, so the dashboard becomes its
        // only screen.
        activity.startActivity(new Intent(activity, DashboardActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        activity.finish();
    }

    @Override
    public void onViewClick(View view) {
        // Only the banner is bound here. The team views are bound in bindTeam.
        bindBanner(view);
    }
}
