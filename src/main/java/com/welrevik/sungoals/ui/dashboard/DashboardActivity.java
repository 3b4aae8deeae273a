/*
 * Drives the dashboard screen. It loads editions from the start feed, keeps only the dashboard
 * types, can put a my-team tab first, and passes the list to the injected view. While the activity
 * is resumed it refreshes that list by polling every 30 seconds. Loading and polling share one
 * subscription field: polling stops in onPause and starts again in onResume. While the stored team
 * has no dashboard URL, each poll also looks that team up in the notifications feed. If the team
 * is found with a URL it is saved; if the lookup maps to no team, the team data is cleared and
 * onboarding opens.
 */
package com.welrevik.sungoals.ui.dashboard;

import android.content.OperationApplicationException;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.annotation.Nullable;
import android.text.format.DateUtils;

import com.welrevik.sungoals.AppMarker;
import com.welrevik.sungoals.R;
import com.welrevik.sungoals.app.SunGoalsApplication;
import com.welrevik.sungoals.app.injection.ModuleFactory;
import com.welrevik.sungoals.app.injection.component.DashboardInjector;
import com.welrevik.sungoals.app.di.modules.TitledFragmentHolder;
import com.welrevik.sungoals.io.model.Edition;
import com.welrevik.sungoals.io.model.League;
import com.welrevik.sungoals.io.model.LeagueTeam;
import com.welrevik.sungoals.io.model.PayloadInfo;
import com.welrevik.sungoals.io.model.deserialize.NotificationsResponse;
import com.welrevik.sungoals.io.model.deserialize.StartResponse;
import com.welrevik.sungoals.io.network.start.StartFeedApi;
import com.welrevik.sungoals.io.provider.AppPreferences;
import com.welrevik.sungoals.io.provider.BatchHelper;
import com.welrevik.sungoals.ui.NetworkAwareActivity;
import com.welrevik.sungoals.ui.notifications.PayloadLoaderActivity;
import com.welrevik.sungoals.ui.notifications.onboarding.OnboardingActivity;
import com.welrevik.sungoals.ui.notifications.settings.NotificationsActivity;
import com.welrevik.sungoals.util.PushTags;
import com.welrevik.sungoals.util.TabIcons;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import timber.log.Timber;

public class DashboardActivity extends NetworkAwareActivity implements AppMarker {

    @Inject DashboardView dashboardView;
    @Inject AppPreferences appPreferences;
    @Inject SunGoalsApplication application;
    @Inject StartFeedApi startFeedApi;
    /**
     * Null means no team is selected. setSelectedTeam replaces it with the result of a lookup,
     * which may also be null.
     */
    @Inject @Nullable LeagueTeam team;
    @Inject String teamKey;

    private DashboardInjector injector;
    private TitledFragmentHolder titledHolder;
    private Subscription subscription;
    private Subscription teamSubscription;
    /**
     * Set to true by the first successful showEditions. onResume uses it to choose between polling
     * and a full load, and onStartError uses it to choose between the error view and a delayed
     * retry.
     */
    private boolean editionsLoaded;

    @Override public void onCreate(Bundle savedInstanceState) {
        // Injection happens before super.onCreate, so the fields are already set when the base
        // class's creation code runs.
        titledHolder = ModuleFactory.provideDashboardModule(this, this);
        injector = SunGoalsApplication.getInstance()
            .getAppComponent().plus(titledHolder);
        injector.inject(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        // This has to follow setContentView, or the content root would not hold the inflated
        // layout yet.
        dashboardView.setContainer(findViewById(android.R.id.content));
        // Restores the tab position that onPause saved.
        dashboardView.showLastViewed(appPreferences.getLastViewed());
    }

    @Override protected void onResume() {
        super.onResume();
        // Once a load has succeeded, resuming polls at once instead of fetching the editions
        // again.
        if (editionsLoaded) {
            startPolling(0);
        } else {
            loadEditions();
        }
    }

    @Override protected void onPause() {
        super.onPause();
        stopPolling();
        // A team lookup still in flight is dropped too; the next poll after resume starts another.
        if (teamSubscription != null) {
            teamSubscription.unsubscribe();
        }
        // onCreate reads this position back through getLastViewed.
        appPreferences.setLastViewed(dashboardView.getCurrentPosition());
    }

    @Override public void onDestroy() {
        super.onDestroy();
        injector = null;
        titledHolder = null;
    }

    /**
     * Makes a single fetch. Success shows the list and starts polling. Failure also starts polling
     * at once, and if that poll fails while nothing has loaded, onStartError shows the load error.
     */
    private void loadEditions() {
        subscription = startFeedApi.getEditions()
            .compose(startTransformer())
            .subscribe(new Action1<List<Edition>>() {
                @Override public void call(List<Edition> list) {
                    onEditionsLoaded(list);
                }
            }, new Action1<Throwable>() {
                @Override public void call(Throwable throwable) {
                    retryLoad(throwable);
                }
            });
    }

    /**
     * The throwable is not used. Delay 0 retries right away through the polling path.
     */
    final void retryLoad(Throwable throwable) {
        startPolling(0);
    }

    // Polls the start endpoint every 30 seconds after the initial delay
    private void startPolling(long initialDelay) {
        // The first tick comes after initialDelay ms, then one every 30000 ms. Each tick fetches
        // the start response, may start a team lookup, and maps the response to editions on the
        // main thread. Any error ends the whole chain, so onStartError has to start it again.
        subscription = Observable.interval(initialDelay, 30 * DateUtils.SECOND_IN_MILLIS, TimeUnit.MILLISECONDS)
            .flatMap(new Func1<Long, Observable<StartResponse>>() {
                @Override public Observable<StartResponse> call(Long tick) {
                    return getStartObservable(tick);
                }
            })
            .map(teamSettingsMapper())
            .compose(startTransformer())
            .subscribe(new Action1<List<Edition>>() {
                @Override public void call(List<Edition> editions) {
                    showEditions(editions);
                }
            }, new Action1<Throwable>() {
                @Override public void call(Throwable throwable) {
                    onStartError(throwable);
                }
            });
    }

    private Observable<StartResponse> getStartObservable(Long tick) {
        return startFeedApi.getStart();
    }

    /**
     * Clearing the field keeps a later stop from acting on a subscription that has already ended.
     */
    private void stopPolling() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
    }

    /**
     * Polling starts at delay 0, so the start feed is fetched again right after the first load.
     */
    private void onEditionsLoaded(List<Edition> editions) {
        showEditions(editions);
        startPolling(0);
    }

    private void showEditions(List<Edition> editions) {
        // Keeps only the two dashboard types, ignoring case, and edits the list in place. For
        // [news_dashboard, video, league_dashboard], removing index 1 and stepping i back to 0
        // means league_dashboard, which has moved to index 1, is still checked.
        for (int i = 0; i < editions.size(); i++) {
            String type = editions.get(i).getType();
            if (!"league_dashboard".equalsIgnoreCase(type) &&
                !"news_dashboard".equalsIgnoreCase(type)) {
                editions.remove(i);
                i--;
            }
        }
        application.setEditions(editions);
        editionsLoaded = true;

        // The flag is a one-shot: it is cleared before the notifications screen opens, so a later
        // poll does not open it again.
        if (application.getEnabledFlag()) {
            application.setEnabledFlag(false);
            NotificationsActivity.start(this, titledHolder.getTitle());
        }

        appPreferences.setMatchId(null);
        // The payload is consumed, so any stored payload opens the loader only once.
        PayloadInfo payloadInfo = appPreferences.consumePayload();
        if (payloadInfo != null) {
            PayloadLoaderActivity.start(this, payloadInfo);
        }

        // The my-team tab is added only once the team has a dashboard URL. Until then
        // updateTeamSettings keeps trying to find one.
        if (team != null && team.getDashboardUrl() != null) {
            Edition edition = new Edition();
            // The id is the team's own id when its league edition is "EPL", and the league edition
            // id in every other case.
            edition.setId("EPL".equals(team.getLeagueEditionId()) ?
                    team.getId() : team.getLeagueEditionId());
            edition.setDashboardUrl(team.getDashboardUrl());
            edition.setShortName(team.getName());
            edition.setBlackoutPeriod(TabIcons.findBlackoutPeriod(team.getLeagueEditionId()));
            edition.setType("my_team_dashboard");
            // The team tab goes in at index 0, after application.setEditions has been called, so
            // it is the first tab the view gets.
            editions.add(0, edition);
        }

        dashboardView.showEditions(editions);
    }

    /**
     * This runs on the main thread, because the chain switches to it before subscribe.
     */
    private void onStartError(Throwable throwable) {
        Timber.e(throwable, "Failed to load start endpoint");
        stopPolling();

        // Nothing loaded yet, so show the load error
        if (!editionsLoaded) {
            dashboardView.showLoadError();
        } else {
            // Keep dashboard shown and try again in 30 seconds
            startPolling(30 * DateUtils.SECOND_IN_MILLIS);
        }
    }

    /**
     * Only the map runs on the upstream thread. observeOn then moves delivery to the main thread,
     * so the subscribers can update the view.
     */
    private Observable<List<Edition>> transformStart(Observable<StartResponse> result) {
        return result.map(editionsMapper())
            .observeOn(AndroidSchedulers.mainThread());
    }

    private Observable.Transformer<StartResponse, List<Edition>> startTransformer() {
        return new Observable.Transformer<StartResponse, List<Edition>>() {
            @Override public Observable<List<Edition>> call(Observable<StartResponse> observable) {
                return transformStart(observable);
            }
        };
    }

    private Func1<StartResponse, List<Edition>> editionsMapper() {
        return new Func1<StartResponse, List<Edition>>() {
            @Override public List<Edition> call(StartResponse startResponse) {
                return extractEditions(startResponse);
            }
        };
    }

    /**
     * Side effects on every response: the settings URL becomes the holder's title, which
     * showEditions passes to NotificationsActivity, and the payloads base URL goes to
     * setSelectedEdition.
     */
    private List<Edition> extractEditions(StartResponse startResponse) {
        titledHolder.setTitle(startResponse.getSettingsUrl());
        application.setSelectedEdition(startResponse.getPayloadsBaseUrl());
        return startResponse.getEditions();
    }

    private Func1<StartResponse, StartResponse> teamSettingsMapper() {
        return new Func1<StartResponse, StartResponse>() {
            @Override public StartResponse call(StartResponse response) {
                return updateTeamSettings(response);
            }
        };
    }


    /**
     * Runs inside the polling map on each tick and always returns the response unchanged. It
     * starts a lookup only while a team is stored without a dashboard URL, so it stops once a URL
     * has been saved.
     */
    private StartResponse updateTeamSettings(StartResponse response) {
        if (team != null && team.getDashboardUrl() == null) {
            // Get notification json and find team by ID, if found - update it with URL.
            teamSubscription = startFeedApi.getNotifications(response.getSettingsUrl())
                .subscribeOn(Schedulers.io())
                .map(teamMapper())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<LeagueTeam>() {
                    @Override public void call(LeagueTeam leagueTeam) {
                        setSelectedTeam(leagueTeam);
                    }
                }, new Action1<Throwable>() {
                    @Override public void call(Throwable throwable) {
                        logUpdateError(throwable);
                    }
                });
        }
        return response;
    }

    static void logUpdateError(Throwable throwable) {
        Timber.e(throwable, "Error updating selected team info");
    }

    private Func1<NotificationsResponse, LeagueTeam> teamMapper() {
        return new Func1<NotificationsResponse, LeagueTeam>() {
            @Override public LeagueTeam call(NotificationsResponse response) {
                return findSelectedTeam(response);
            }
        };
    }

    /**
     * Returns the first team whose id equals the stored team's id, tagged with its league's id. It
     * returns null when leagues is null or no team matches, and setSelectedTeam treats that null
     * as a team that no longer exists.
     */
    private LeagueTeam findSelectedTeam(NotificationsResponse response) {
        List<League> leagues = response.getLeagues();
        if (leagues != null) {
            for (League league : leagues) {
                for (LeagueTeam leagueTeam : league.getTeams()) {
                    if (team.getId().equals(leagueTeam.getId())) {
                        leagueTeam.setLeagueEditionId(league.getId());
                        return leagueTeam;
                    }
                }
            }
        }
        return null;
    }

    private void setSelectedTeam(LeagueTeam newTeam) {
        team = newTeam;
        // With no matching team, push tags, onboarding state, stored team entries and my-team
        // content are all cleared, and the user starts onboarding again.
        if (team == null) {
            PushTags.clearTags();

            appPreferences.setOnboardingComplete(false);
            appPreferences.removeTeamEntries(teamKey);

            appPreferences.clearTeam(teamKey);
            // A failed delete is only logged, and onboarding still opens.
            try {
                BatchHelper.applyOperations(getContentResolver(), BatchHelper.createDeleteOperations());
            } catch (RemoteException | OperationApplicationException e) {
                Timber.e(e, "Error removing my team content");
            }

            OnboardingActivity.start(this);
            // Finishes the dashboard so that going back from onboarding does not return to it.
            finish();
        } else if (team.getDashboardUrl() != null) {
            appPreferences.saveTeam(team, teamKey);
            // The welcome screen is shown at most once, because the upgrade flag is cleared first.
            if (appPreferences.isUpgradeOnboarding()) {
                dashboardView.updateTeamTab();
                appPreferences.setUpgradeOnboarding(false);
                dashboardView.updateTeamTab();
                MyTeamWelcomeActivity.start(this);
            }
        }
    }

    /**
     * Passes the base class's failure callback to the view's retry handling.
     */
    @Override public void onFailed() {
        dashboardView.onRetry();
    }

    /**
     * Tells the view the data has been updated.
     */
    @Override public void onDone() {
        dashboardView.onDataUpdated();
    }

}
