/*
 * Binds the rows of a dashboard widget's list. Each row is a single TextView whose label and click
 * target depend on the runtime type of the widget item at that position. Articles, videos and
 * matches each open their own screen. The edition's id, short name, team flag and blackout period
 * are passed to those screens.
 */
package com.welrevik.sungoals.ui.dashboard.widgets.binding;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrevik.sungoals.R;
import com.welrevik.sungoals.io.model.Article;
import com.welrevik.sungoals.io.model.DashboardWidget;
import com.welrevik.sungoals.io.model.Edition;
import com.welrevik.sungoals.io.model.Video;
import com.welrevik.sungoals.io.model.deserialize.Fixscore;
import com.welrevik.sungoals.ui.article.ArticleActivity;
import com.welrevik.sungoals.ui.matchFeed.MatchFeedActivity;
import com.welrevik.sungoals.ui.video.VideoPlayerActivity;
import com.welrevik.sungoals.util.TeamDashboards;

/**
 * One teaser per widget item: an article, video or match, which opens its own screen.
 */
public class TeaserBinder<W extends DashboardWidget> extends BaseWidgetBinder<W, RecyclerView.ViewHolder> {

    private final Activity activity;
    private final Edition edition;

    public TeaserBinder(Activity activity, Edition edition) {
        this.activity = activity;
        this.edition = edition;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
        // The anonymous subclass is needed because RecyclerView.ViewHolder is abstract. Nothing is
        // cached in it.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dashboard_teaser, parent, false)) {
        };
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {
        // This cast requires the root of the teaser layout to be a TextView.
        TextView teaser = (TextView) viewHolder.itemView;
        Object item = widget.getItems().get(pos);
        // The team flag is computed once per bind and passed to both the article and the match
        // screens.
        int editionType = TeamDashboards.isTeamDashboard(edition.getType());
        if (item instanceof Article) {
            Article article = (Article) item;
            teaser.setText(article.getTitle());
            teaser.setOnClickListener(v -> ArticleActivity.start(activity, article, edition.getId(), edition.getShortName(), editionType));
        } else if (item instanceof Video) {
            Video video = (Video) item;
            teaser.setText(video.getDescription());
            teaser.setOnClickListener(v -> VideoPlayerActivity.start(activity, video));
        } else if (item instanceof Fixscore) {
            Fixscore match = (Fixscore) item;
            // Shows both teams with their scores around a dash. For example, home "Reds" with
            // score 2 and away "Blues" with score 1 gives "Reds 2 - 1 Blues".
            teaser.setText(match.getHomeTeam().getName() + " " + match.getHomeTeam().getScore() + " - "
                    + match.getAwayTeam().getScore() + " " + match.getAwayTeam().getName());
            // The match feed receives the edition's short name as its title, along with its
            // blackout period.
            teaser.setOnClickListener(v -> MatchFeedActivity.start(activity, match, edition.getShortName(), editionType, edition.getBlackoutPeriod()));
        }
    }
}
