/*
 * Base fragment for one timeline. onCreate reads the arguments that putArguments stored, lets the
 * subclass create its timeline, loaders and presenters, subscribes itself to the data loader and
 * starts the timeline loader with itself as listener. Loaded timelines and errors are passed to
 * the screen. User requests for retry and more items become data loader refresh and loadMore
 * calls. The loader stops on pause and is unsubscribed and released on destroy.
 */
package com.welrevik.sungoals.ui.timeline;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.welrevik.sungoals.R;
import com.welrevik.sungoals.io.timeline.TimelineLoader;
import com.welrevik.sungoals.io.model.BlackoutPeriod;
import com.welrevik.sungoals.io.model.Timeline;
import com.welrevik.sungoals.io.model.deserialize.TimelineResponse;
import com.welrevik.sungoals.io.network.subscription.Subscribable;
import com.welrevik.sungoals.io.network.subscription.Subscriber;

@Instrumented
public abstract class TimelineFragment<RESPONSE_TYPE extends TimelineResponse, TIMELINE_TYPE extends Timeline<TEASER_TYPE>, TEASER_TYPE> extends Fragment
        implements com.welrevik.sungoals.io.timeline.TimelineListener<TIMELINE_TYPE>, Subscriber<RESPONSE_TYPE>, TimelineListener<TEASER_TYPE>, TraceFieldInterface {
    /**
     * Fields below are assigned by subclasses in initTimeline or initPresenters, because onCreate
     * and later callbacks use them without a null check.
     */
    protected BlackoutPeriod blackoutPeriod;
    protected Subscribable<RESPONSE_TYPE> dataLoader;
    protected TimelineLoader<RESPONSE_TYPE, TIMELINE_TYPE> timelineLoader;
    protected TimelineScreen<TIMELINE_TYPE> screen;

    protected abstract void initPresenters();

    /**
     * The keys must match those read in onCreate(); timeline type is not stored here.
     */
    protected static void putArguments(
            Fragment fragment, String editionId, String editionName,
            String timelineUrl, String timelineId, BlackoutPeriod blackoutPeriod) {
        Bundle args = new Bundle();
        args.putString("edition_id", editionId);
        args.putString("edition_name", editionName);
        args.putString("timeline_url", timelineUrl);
        args.putString("timeline_id", timelineId);
        args.putParcelable("blackout_period", blackoutPeriod);
        // Sets the bundle as this fragment's arguments, which onCreate() reads back.
        fragment.setArguments(args);
    }

    /**
     * A fragment created without putArguments has no arguments bundle, and the reads below need
     * one.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        String editionId = args.getString("edition_id");
        String editionName = args.getString("edition_name");
        String timelineUrl = args.getString("timeline_url");
        String timelineId = args.getString("timeline_id");
        blackoutPeriod = args.getParcelable("blackout_period");
        // This order matters: initTimeline runs before initPresenters, and both must run before
        // the loaders are subscribed and started on the next lines.
        initTimeline(editionId, editionName, timelineUrl, timelineId);
        initPresenters();
        dataLoader.subscribe(this);
        timelineLoader.load(this);
    }

    protected abstract void initTimeline(String editionId, String editionName, String timelineUrl, String timelineId);

    @Override public View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        // Hands the inflated layout to the screen; TimelineViewController uses this call to look
        // up its child views and attach listeners.
        screen.onViewClick(view);
        return view;
    }

    /**
     * Subclasses may override this to inflate a different layout.
     */
    protected int getLayoutResId() {
        return R.layout.fragment_timeline;
    }

    @Override public void onDestroy() {
        super.onDestroy();
        dataLoader.unsubscribe();
        timelineLoader.release();
    }

    @Override public void onResume() {
        super.onResume();
        // Type 0 puts the banner in the main ad container; TimelineViewController uses type 1 for
        // the error container.
        screen.showAd(0);
    }

    @Override public void onPause() {
        super.onPause();
        // Stops the data loader whenever the fragment leaves the foreground; refresh and loadMore
        // restart it on request.
        dataLoader.stop();
    }

    @Override public void onRetry() {
        dataLoader.refresh();
    }

    @Override public void onLoadMore() {
        dataLoader.loadMore();
    }

    @Override public void onBack() {
        // Back from the toolbar is handed to the host activity's normal back handling.
        getActivity().onBackPressed();
    }

    @Override public void onStart() {
        super.onStart();
        // Fragment start and stop are reported to ApplicationStateMonitor as activity start and
        // stop.
        ApplicationStateMonitor.getInstance().activityStarted();
    }

    @Override public void onStop() {
        super.onStop();
        ApplicationStateMonitor.getInstance().activityStopped();
    }

    @Override public void onTimelineLoaded(TIMELINE_TYPE timeline) {
        screen.showTimeline(timeline);
    }

    @Override public void onError(Throwable error) {
        screen.showError();
    }
}
