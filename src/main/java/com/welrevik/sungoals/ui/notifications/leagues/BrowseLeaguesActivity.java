/*
 * Loads the list of leagues for notification setup and passes it to an injected screen object.
 * Loading is two chained requests. A start call, which falls back to an editions call, yields a
 * settings URL, and that URL drives a notifications call with a paged fallback. The result arrives
 * on the main thread, where the leagues go to the screen and a tracking event fires; an error left
 * after the fallbacks shows the screen's error state. The subscription is kept so onDestroy can
 * cancel it, and backing out clears an application flag.
 */
package com.welrevik.sungoals.ui.notifications.leagues;

import android.os.Bundle;
import android.view.View;

import com.welrevik.sungoals.R;
import com.welrevik.sungoals.app.SunGoalsApplication;
import com.welrevik.sungoals.app.injection.ModuleFactory;
import com.welrevik.sungoals.io.analytics.AnalyticsTracker;
import com.welrevik.sungoals.io.model.Tag;
import com.welrevik.sungoals.io.model.deserialize.NotificationsResponse;
import com.welrevik.sungoals.io.model.deserialize.StartResponse;
import com.welrevik.sungoals.io.network.editions.StartNotificationsApi;
import com.welrevik.sungoals.ui.NetworkAwareActivity;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.Subscription;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

public class BrowseLeaguesActivity extends NetworkAwareActivity implements BrowseLeaguesView {

    @Inject LeaguesScreen view;

    @Inject SunGoalsApplication application;

    @Inject StartNotificationsApi api;

    @Inject AnalyticsTracker tracker;

    /**
     * Set by loadLeagues and released in onDestroy.
     */
    private Subscription subscription;
    /**
     * Tags from the last successful notifications response; null until one arrives.
     */
    private List<Tag> tags;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse_leagues);

        SunGoalsApplication.getInstance().getAppComponent().plus(ModuleFactory.create(this)).inject(this);

        View view = getWindow().getDecorView().findViewById(android.R.id.content);

        // The local variable shadows the field, so this.view here is the injected LeaguesScreen,
        // and it receives the content view.
        this.view.onViewClick(view);

        // Started after injection and view binding, so results are delivered to a screen that is
        // already bound.
        loadLeagues();
    }

    private void loadLeagues() {
        subscription = startRequest().flatMap(new Func1<StartResponse, Observable<NotificationsResponse>>() {
            @Override public Observable<NotificationsResponse> call(StartResponse response) {
                return fetchLeagues(response);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<NotificationsResponse>() {
            @Override public void call(NotificationsResponse response) {
                onLeaguesLoaded(response);
            }
        }, new Action1<Throwable>() {
            @Override public void call(Throwable throwable) {
                onLoadError(throwable);
            }
        });
    }

    private void onLeaguesLoaded(NotificationsResponse response) {
        tags = response.getTags();

        view.showLeagues(response.getLeagues());

        tracker.trackNotificationsCompetitions();
    }

    private void onLoadError(Throwable throwable) {
        view.showError();
    }

    /**
     * The start request is combined with the editions request through onErrorResumeNext, the same call used to
     * combine the notifications requests.
     */
    private Observable<StartResponse> startRequest() {
        return api.getStart().onErrorResumeNext(api.getEditions());
    }

    private Observable<NotificationsResponse> fetchLeagues(StartResponse response) {
        // The settings URL from the start response is the address for both the primary and the
        // fallback notifications call.
        String nextPage = response.getSettingsUrl();
        return api.getNotifications(nextPage).onErrorResumeNext(api.getNotificationsPage(nextPage));
    }

    @Override protected void onDestroy() {
        super.onDestroy();

        // The request is dropped only when the screen goes, so a screen paused and resumed before
        // a response arrives still shows the leagues or the error.
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
    }

    @Override public void onBackPressed() {
        // Cleared before super so it is reset as the screen finishes; other exits, such as
        // onDestroy, leave the flag unchanged.
        application.setEnabledFlag(false);

        super.onBackPressed();
    }

    @Override public void onFailed() {
        view.onRetry();
    }

    @Override public void onDone() {
        view.onDataUpdated();
    }
}
