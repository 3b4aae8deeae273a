/*
 * Host screen that shows one timeline fragment, chosen by the intent's timeline_type extra. It
 * reads the edition, URL, id and blackout extras and passes them with the type to the matching
 * fragment factory, which fills the container. Match centre fragments are also added as listeners
 * on the inherited connectivity receiver. An unknown type is logged and the screen finishes. The
 * inherited failure and completion callbacks forward to the presenter.
 */
package com.welrevik.sungoals.ui.timeline;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import javax.inject.Inject;

import com.welrevik.sungoals.R;
import com.welrevik.sungoals.app.SunGoalsApplication;
import com.welrevik.sungoals.app.injection.ModuleFactory;
import com.welrevik.sungoals.io.model.BlackoutPeriod;
import com.welrevik.sungoals.ui.NetworkAwareActivity;
import com.welrevik.sungoals.ui.article.timeline.ArticleTimelineFactory;
import com.welrevik.sungoals.ui.matchCentre.MatchCentreFragment;
import com.welrevik.sungoals.ui.video.timeline.VideoTimelineFragment;

import timber.log.Timber;

public class TimelineContainerActivity extends NetworkAwareActivity {

    @Inject TimelineContainerPresenter presenter;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timeline);
        // Injection must finish before bindView below uses the presenter.
        SunGoalsApplication.getInstance().getAppComponent()
                .plus(ModuleFactory.provideDefaultModule())
                .inject(this);
        presenter.bindView(findViewById(android.R.id.content));
        // The intent must carry extras; only timeline_type is checked for null.
        Bundle args = getIntent().getExtras();
        String editionId = args.getString("edition_id");
        String editionName = args.getString("edition_name");
        String timelineUrl = args.getString("timeline_url");
        String timelineType = args.getString("timeline_type");
        String timelineId = args.getString("timeline_id");
        BlackoutPeriod blackout = args.getParcelable("blackout_period");
        if (null == timelineType) throw new NullPointerException("You have to specify the timeline type");
        // Example: "team_dashboard_videos" matches the video case and shows a
        // VideoTimelineFragment; "dashboard_fixtures" shows a MatchCentreFragment.
        switch (timelineType) {
            case "dashboard_articles":
            case "team_dashboard_articles":
            case "dashboard_curated_articles":
                showFragment(ArticleTimelineFactory.newInstance(
                        editionId, editionName, timelineUrl, timelineId, blackout, timelineType));
                break;
            case "dashboard_fixtures":
            case "team_dashboard_upcoming_fixtures":
                MatchCentreFragment fragment = MatchCentreFragment.newInstance(editionId,
                        editionName, timelineUrl, timelineId, blackout, timelineType);
                showFragment(fragment);
                // Only the match centre fragment is registered here, so it receives the receiver's
                // events.
                connectivityReceiver.addListener(fragment);
                break;
            case "dashboard_videos":
            case "team_dashboard_videos":
                showFragment(VideoTimelineFragment.newInstance(
                        editionId, editionName, timelineUrl, timelineId, blackout, timelineType));
                break;
            default:
                Timber.e("Unsupported timeline type %s", timelineType);
                // The presenter is already bound, but no fragment is added before the screen
                // closes.
                finish();
        }
    }

    /**
     * Runs on every onCreate, including recreation; replace keeps a single fragment in the
     * container, and commit applies the transaction later rather than at once.
     */
    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.timeline_container, fragment)
                .commit();
    }

    @Override public void onFailed() {
        presenter.onRetry();
    }

    @Override public void onDone() {
        presenter.onDataUpdated();
    }
}
