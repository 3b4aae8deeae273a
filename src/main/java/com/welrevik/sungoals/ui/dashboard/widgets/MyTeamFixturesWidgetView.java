/*
 * Personalises the see-all label of a fixtures card with the injected team's name. Injection
 * happens in the constructor, before onFinishInflate reads the team.
 */
package com.welrevik.sungoals.ui.dashboard.widgets;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.welrevik.sungoals.R;
import com.welrevik.sungoals.app.SunGoalsApplication;
import com.welrevik.sungoals.io.model.DashboardWidgetFixscore;
import com.welrevik.sungoals.io.model.LeagueTeam;

import javax.inject.Inject;

public class MyTeamFixturesWidgetView extends DashboardWidgetCardView<DashboardWidgetFixscore, RecyclerView.ViewHolder> {

    @Inject @Nullable
    LeagueTeam team;

    public MyTeamFixturesWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Must run before onFinishInflate, which reads team.
        SunGoalsApplication.getInstance().getAppComponent().inject(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Without a team or a team name, the label from the XML attributes stays.
        if (team != null && team.getName() != null) {
            // The name is uppercased with the default locale and used as the string resource's
            // format argument.
            String text = getResources()
                    .getString(
                            R.string.dashboard_my_team_fixtures_widget_see_all,
                            team.getName().toUpperCase()
                    );
            seeAllView.setText(text);
        }
    }
}
