/*
 * Shows one match's score and keeps it current while visible. The fixscore comes from the intent,
 * or from saved state after recreation, and seeds both the dependency module and the injected
 * view. From onStart to onStop a timer refetches the fixscore, and each non-null result replaces
 * the held one, which is also what gets saved. The match id stays in AppPreferences from onStart
 * until onDestroy, where PayloadLoaderActivity reads it.
 */
package com.welrevik.sungoals.ui.matchFeed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;

import com.welrevik.sungoals.R;
import com.welrevik.sungoals.app.SunGoalsApplication;
import com.welrevik.sungoals.app.injection.ModuleFactory;
import com.welrevik.sungoals.app.injection.component.MatchFeedInjector;
import com.welrevik.sungoals.io.model.BlackoutPeriod;
import com.welrevik.sungoals.io.model.Payload;
import com.welrevik.sungoals.io.model.deserialize.Fixscore;
import com.welrevik.sungoals.io.network.fixscore.FixscoreApi;
import com.welrevik.sungoals.io.provider.AppPreferences;
import com.welrevik.sungoals.ui.NetworkAwareActivity;
import com.welrevik.sungoals.util.Objects;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

public class MatchFeedActivity extends NetworkAwareActivity {

    /**
     * One key serves both the intent extra and the saved-state entry, so onCreate can read either
     * source the same way.
     */
    private static final String fixscoreExtraKey =
            MatchFeedActivity.class.getSimpleName() + ".EXTRA_FIXSCORE";

    @Inject
    MatchFeedView view;
    @Inject
    FixscoreApi feedService;
    @Inject
    AppPreferences matchTracker;

    private MatchFeedInjector component;
    private Fixscore fixscore;
    private Subscription refreshSubscription;

    /**
     * The other extras use plain keys that onCreate reads back; the name and blackout period may
     * be null, as PayloadLoaderActivity passes when it finds no edition.
     */
    public static void start(Activity activity, Fixscore fixscore, String editionName, int editionType, BlackoutPeriod blackoutPeriod) {
        Intent intent = new Intent(activity, MatchFeedActivity.class);

        intent.putExtra(fixscoreExtraKey, fixscore);
        intent.putExtra("edition_name", editionName);
        intent.putExtra("edition_type", editionType);
        intent.putExtra("blackout_period", blackoutPeriod);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();

        fixscore = Objects.requireNonNull(bundle.getParcelable(fixscoreExtraKey), "Fixscore Must not be null.");

        String editionName = bundle.getString("edition_name");
        int editionType = bundle.getInt("edition_type");

        // A saved fixscore holds the latest refreshed score, so it replaces the intent's one
        // before the module is built from it.
        if (savedInstanceState != null && savedInstanceState.containsKey(fixscoreExtraKey)) {
            fixscore = savedInstanceState.getParcelable(fixscoreExtraKey);
        }

        BlackoutPeriod blackoutPeriod = bundle.getParcelable("blackout_period");

        // The component is built and injected before super.onCreate, so the injected fields are
        // already set while the superclass's onCreate runs.
        component = SunGoalsApplication.getInstance().getAppComponent()
                .matchFeedComponent(ModuleFactory.provideMatchFeedModule(editionName, editionType, fixscore, this, blackoutPeriod));
        component.inject(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_feed);
        view.onViewClick(findViewById(android.R.id.content));
        view.showFixscore(fixscore);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Publishing the id lets PayloadLoaderActivity recognise this match as open; it stays set
        // across onStop and is cleared only in onDestroy.
        matchTracker.setMatchId(fixscore.getMatchId());

        // Reload the match feed every 30 seconds while the screen is visible.
        refreshSubscription =
                Observable
                        .interval(0L, 30 * DateUtils.SECOND_IN_MILLIS, TimeUnit.MILLISECONDS)
                        .flatMap(this::fetchFeed)
                        .map(Payload::getData)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::showFixscore, MatchFeedActivity::logLoadError);
    }

    /**
     * Called for each timer tick, the first at once and then every 30000 ms; the tick value is
     * unused. A failed request becomes an empty stream, so that tick shows nothing and the timer
     * keeps running.
     */
    private Observable<Payload<Fixscore>> fetchFeed(Long tick) {
        return feedService.getFixscore()
                .onErrorResumeNext(Observable.<Payload<Fixscore>>empty());
    }

    /**
     * Only errors that reach the subscriber land here, and they end the refresh until the next
     * onStart; request errors never do, as fetchFeed drops them.
     */
    private static void logLoadError(Throwable throwable) {
        Timber.w(throwable, "Error loading Dashboard Content for Match Feed.");
    }

    @Override
    protected void onStop() {
        super.onStop();

        // The refresh stops while the screen is not visible and restarts in onStart.
        if (refreshSubscription != null) {
            refreshSubscription.unsubscribe();
            refreshSubscription = null;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(fixscoreExtraKey, fixscore);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        component = null;

        // With the id cleared, isCurrentMatch in PayloadLoaderActivity returns false once this
        // screen is gone.
        matchTracker.setMatchId(null);
    }

    /**
     * Runs on the main thread; a null payload body is skipped, so the last shown score stays on
     * screen and in saved state.
     */
    protected void showFixscore(Fixscore fixscore) {
        if (fixscore != null) {
            this.fixscore = fixscore;
            view.showFixscore(fixscore);
        }
    }

    @Override
    public void onFailed() {
        view.onRetry();
    }

    @Override
    public void onDone() {
        view.onDataUpdated();
    }
}
