/*
 * Holds the match header views and fills them from a match score. onViewClick must run first,
 * because it finds the views, binds the offline banner and sets the edition name once. Before
 * that, showFixscore would hit null view fields. showFixscore can run repeatedly to refresh the
 * same views.
 */
package com.welrevik.sungoals.ui.matchFeed;

import android.view.View;
import android.widget.TextView;

import com.welrevik.sungoals.R;
import com.welrevik.sungoals.ui.BannerScreen;
import com.welrevik.sungoals.io.model.deserialize.Fixscore;
import com.welrevik.sungoals.util.DateFormats;

/**
 * The match feed: the competition, both teams with their scores, the match status and date, and
 * the offline banner while the network is lost.
 */
public class MatchFeedScreen extends BannerScreen implements MatchFeedView {

    private final String editionName;
    private TextView editionView;
    private TextView homeTeamView;
    private TextView homeScoreView;
    private TextView awayTeamView;
    private TextView awayScoreView;
    private TextView statusView;
    private TextView dateView;

    public MatchFeedScreen(String editionName) {
        this.editionName = editionName;
    }

    @Override
    public void onViewClick(View root) {
        editionView = (TextView) root.findViewById(R.id.match_edition);
        homeTeamView = (TextView) root.findViewById(R.id.match_home_team);
        homeScoreView = (TextView) root.findViewById(R.id.match_home_score);
        awayTeamView = (TextView) root.findViewById(R.id.match_away_team);
        awayScoreView = (TextView) root.findViewById(R.id.match_away_score);
        statusView = (TextView) root.findViewById(R.id.match_status);
        dateView = (TextView) root.findViewById(R.id.match_date);
        // The banner is bound here so the inherited network callbacks have a view to show or hide.
        bindBanner(root);
        editionView.setText(editionName);
    }

    @Override
    public void showFixscore(Fixscore fixscore) {
        // Each side is optional. When it is null, that side keeps the name and score it showed
        // before.
        if (fixscore.getHomeTeam() != null) {
            homeTeamView.setText(fixscore.getHomeTeam().getName());
            // String.valueOf converts the score into its text form before it is shown.
            homeScoreView.setText(String.valueOf(fixscore.getHomeTeam().getScore()));
        }
        if (fixscore.getAwayTeam() != null) {
            awayTeamView.setText(fixscore.getAwayTeam().getName());
            awayScoreView.setText(String.valueOf(fixscore.getAwayTeam().getScore()));
        }
        statusView.setText(fixscore.getMatchStatus());
        // The match date is formatted twice, as the day followed by a comma and then the time.
        dateView.setText(DateFormats.dayDateFormat.format(fixscore.getMatchDate()) + ", "
                + DateFormats.timeFormat.format(fixscore.getMatchDate()));
    }
}
