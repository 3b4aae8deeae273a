/*
 * Shows notification options for the user's saved team. onCreate looks the team up under an
 * injected key. If there is no team, it shows an error and logs two tracking events; otherwise it
 * loads settings from the URL passed in the launching intent. The settings request falls back to a
 * paged variant on error, its tags go to a tag cache on the io scheduler, and the list then
 * reaches the presenter on the main thread. The team field is shared by the load callbacks and the
 * back handler, and the subscription is kept so onDestroy can cancel it.
 */
package com.welrevik.sungoals.ui.notifications.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.welrevik.sungoals.R;
import com.welrevik.sungoals.app.SunGoalsApplication;
import com.welrevik.sungoals.app.injection.ModuleFactory;
import com.welrevik.sungoals.io.analytics.AnalyticsTracker;
import com.welrevik.sungoals.io.model.LeagueTeam;
import com.welrevik.sungoals.io.model.Tag;
import com.welrevik.sungoals.io.model.deserialize.NotificationsResponse;
import com.welrevik.sungoals.io.network.notifications.NotificationsApi;
import com.welrevik.sungoals.io.provider.AppPreferences;
import com.welrevik.sungoals.io.callbacks.TagsCallback;
import com.welrevik.sungoals.ui.NetworkAwareActivity;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.Subscriber;
import rx.Subscription;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import timber.log.Timber;

import javax.inject.Inject;

public class NotificationsActivity extends NetworkAwareActivity implements NotificationsActivityContract {

    @Inject String teamKey;

    @Inject AppPreferences repository;
    @Inject TagsCallback tagCache;

    @Inject NotificationsView presenter;

    @Inject NotificationsApi api;

    @Inject AnalyticsTracker tracker;

    /**
     * Null when no team is saved. loadSettings only runs when it is set, so onTagsLoaded can read
     * the team's name.
     */
    private LeagueTeam team;
    private Subscription subscription;

    public static void start(Activity activity, String settings) {
        Intent intent = new Intent(activity, NotificationsActivity.class);
        // loadSettings reads the URL back under the same "settings" key.
        intent.putExtra("settings", settings);
        activity.startActivity(intent);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);

        SunGoalsApplication.getInstance().getAppComponent().plus(ModuleFactory.create(this)).inject(this);

        View view = getWindow().getDecorView().findViewById(android.R.id.content);

        presenter.onViewClick(view);

        // Injection must come before this lookup, because teamKey and repository are null until
        // inject runs.
        team = repository.getTeam(teamKey);

        if (team == null) {
            presenter.showError();

            tracker.trackNotificationsOff();
            tracker.trackNoTeamSelected();
        } else {
            loadSettings();
        }
    }

    @Override public void onBackPressed() {
        // Tracking happens after super, and only when a team was found, since without one there is
        // no team name to report.
        super.onBackPressed();

        if (team != null) {
            tracker.trackNotificationDone(team.getName());
        }
    }

    private void loadSettings() {
        Intent intent = getIntent();
        String settingsUrl = intent.getStringExtra("settings");

        // If the primary call fails, the paged call is used with the same URL; an error from the
        // fallback reaches onError.
        subscription = api.getNotifications(settingsUrl).onErrorResumeNext(api.getNotificationsPage(settingsUrl))
                .flatMap(new Func1<NotificationsResponse, Observable<List<Tag>>>() {
                    @Override public Observable<List<Tag>> call(NotificationsResponse response) {
                        return buildTagsRequest(response);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<Tag>>() {
            @Override public void call(List<Tag> tags) {
                onTagsLoaded(tags);
            }
        }, new Action1<Throwable>() {
            @Override public void call(Throwable throwable) {
                onError(throwable);
            }
        });
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // A request still running is dropped with the screen.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /**
     * Runs saveTags when subscribed, on the io scheduler, so caching happens off
     * the view callbacks.
     */
    private Observable<List<Tag>> buildTagsRequest(final NotificationsResponse response) {
        return Observable.create(new Observable.OnSubscribe<List<Tag>>() {
            @Override public void call(Subscriber<? super List<Tag>> subscriber) {
                saveTags(response, subscriber);
            }
        }).subscribeOn(Schedulers.io());
    }

    private void saveTags(NotificationsResponse response, Subscriber<? super List<Tag>> subscriber) {
        List<Tag> tags = response.getTags();
        // The tags are cached before they are emitted, so the cache already holds them when the
        // presenter shows them.
        tagCache.onTagsLoaded(tags);

        subscriber.onNext(tags);
    }

    private void onTagsLoaded(List<Tag> tags) {
        presenter.showTeamTags(team, tags);

        tracker.trackNotificationOptions(team.getName());
    }

    private void onError(Throwable throwable) {
        // Logged and then shown as a load error, separate from the no-team error shown in
        // onCreate.
        Timber.e(throwable, "Error loading notifications");
        presenter.showLoadError();
    }

    @Override public void onFailed() {
        presenter.onRetry();
    }

    @Override public void onDone() {
        presenter.onDataUpdated();
    }
}
