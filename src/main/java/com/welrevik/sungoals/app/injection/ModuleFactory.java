/*
 * Static factory that turns what a screen has at hand into the module object an AppComponent
 * method takes to build that screen's injector. Each method only forwards its arguments to one
 * holder constructor, so argument meaning is set by the holder. The overloaded create methods are
 * told apart by the activity type passed in. Each result must go to the AppComponent method whose
 * parameter has that holder's type.
 */
package com.welrevik.sungoals.app.injection;

import android.app.Activity;
import android.app.LoaderManager;
import android.support.v4.app.FragmentActivity;

import com.welrevik.sungoals.AppMarker;
import com.welrevik.sungoals.app.di.modules.ConfirmNotificationHolder;
import com.welrevik.sungoals.app.di.modules.EmptyHolder;
import com.welrevik.sungoals.app.di.modules.FormatListHolder;
import com.welrevik.sungoals.app.di.modules.LeaguesNotificationHolder;

import com.welrevik.sungoals.app.di.modules.MatchCentreHolder;
import com.welrevik.sungoals.app.di.modules.MatchFeedHolder;
import com.welrevik.sungoals.app.di.modules.NotificationSettingsHolder;
import com.welrevik.sungoals.app.di.modules.NotificationsLoaderHolder;
import com.welrevik.sungoals.app.di.modules.OnboardingHolder;
import com.welrevik.sungoals.app.di.modules.SettingsHolder;
import com.welrevik.sungoals.app.di.modules.TeamsNotificationsHolder;
import com.welrevik.sungoals.app.di.modules.TitledFragmentHolder;
import com.welrevik.sungoals.app.di.modules.VideoDownloadHolder;
import com.welrevik.sungoals.app.di.modules.VideoPlayerHolder;
import com.welrevik.sungoals.io.model.BlackoutPeriod;
import com.welrevik.sungoals.io.model.PayloadInfo;
import com.welrevik.sungoals.io.model.Video;
import com.welrevik.sungoals.io.model.deserialize.Fixscore;
import com.welrevik.sungoals.io.player.PlayerListener;
import com.welrevik.sungoals.ui.matchCentre.FixscoreTimelineContract;
import com.welrevik.sungoals.ui.matchFeed.MatchFeedActivity;
import com.welrevik.sungoals.ui.notifications.PayloadLoaderView;
import com.welrevik.sungoals.ui.notifications.confirm.ConfirmTeamActivity;
import com.welrevik.sungoals.ui.notifications.leagues.BrowseLeaguesActivity;
import com.welrevik.sungoals.ui.notifications.onboarding.OnboardingActivity;
import com.welrevik.sungoals.ui.notifications.settings.NotificationsActivity;
import com.welrevik.sungoals.ui.notifications.teams.TeamPickerActivity;
import com.welrevik.sungoals.ui.settings.SunAppsView;
import com.welrevik.sungoals.ui.table.LeagueTableView;
import com.welrevik.sungoals.ui.video.timeline.VideoTimelineView;

/**
 * Builds each screen's module from what the screen has at hand.
 */
public final class ModuleFactory {

    /**
     * Private, so the class is used only through its static methods.
     */
    private ModuleFactory() {
    }

    /**
     * The result goes to AppComponent.payloadLoaderComponent, whose injector fills
     * PayloadLoaderActivity.
     */
    public static NotificationsLoaderHolder providePayloadLoaderModule(PayloadLoaderView view, PayloadInfo payloadInfo, LoaderManager loaderManager) {
        return new NotificationsLoaderHolder(view, payloadInfo, loaderManager);
    }

    /**
     * This holder feeds plusVideoPlayerComponent and so VideoPlayerActivity, not the video
     * timeline fragment.
     */
    public static VideoDownloadHolder provideVideoModule(Video video, PlayerListener listener) {
        return new VideoDownloadHolder(video, listener);
    }

    /**
     * MatchFeedHolder turns editionName into the MatchFeedScreen view and turns fixscore's URI
     * into the match's own FixscoreApi. Pass the result to matchFeedComponent.
     */
    public static MatchFeedHolder provideMatchFeedModule(String editionName, int editionType, Fixscore fixscore, MatchFeedActivity activity, BlackoutPeriod blackoutPeriod) {
        return new MatchFeedHolder(editionName, fixscore);
    }

    /**
     * Feeds the plus overload that returns DashboardInjector, which fills DashboardActivity.
     */
    public static TitledFragmentHolder provideDashboardModule(FragmentActivity activity, AppMarker tracker) {
        return new TitledFragmentHolder(activity, tracker);
    }

    /**
     * Feeds the plus overload that returns OnboardingInjector.
     */
    public static OnboardingHolder create(OnboardingActivity activity) {
        return new OnboardingHolder(activity);
    }

    /**
     * Feeds the plus overload that returns BrowseLeaguesInjector.
     */
    public static LeaguesNotificationHolder create(BrowseLeaguesActivity activity) {
        return new LeaguesNotificationHolder(activity);
    }

    /**
     * Feeds the plus overload that returns TeamPickerInjector.
     */
    public static TeamsNotificationsHolder provideTeamPickerModule(TeamPickerActivity activity) {
        return new TeamsNotificationsHolder(activity);
    }

    /**
     * Feeds the plus overload that returns ConfirmTeamInjector.
     */
    public static ConfirmNotificationHolder create(ConfirmTeamActivity activity) {
        return new ConfirmNotificationHolder(activity);
    }

    /**
     * Feeds the plus overload that returns NotificationsInjector.
     */
    public static NotificationSettingsHolder create(NotificationsActivity activity) {
        return new NotificationSettingsHolder(activity);
    }

    /**
     * This holder takes no arguments, yet it must still be passed to the plus overload that
     * returns TimelineContainerInjector.
     */
    public static EmptyHolder provideDefaultModule() {
        return new EmptyHolder();
    }

    /**
     * Holder for MatchCentreInjector, which fills MatchCentreFragment. The arguments pass through
     * in the order shown.
     */
    public static MatchCentreHolder provideMatchCentreModule(Activity activity, FixscoreTimelineContract view, String competition,
            String timelineUrl, String timelineId, int matchCentreType) {
        return new MatchCentreHolder(activity, view, competition, timelineUrl, timelineId, matchCentreType);
    }

    /**
     * Holder for VideoTimelineInjector and VideoTimelineFragment. The nine arguments keep their
     * order, so swapping two String or int arguments still compiles but changes what the holder
     * receives.
     */
    public static VideoPlayerHolder provideVideoPlayerModule(Activity activity, VideoTimelineView view, String edition, int editionType,
            String timelineUrl, String timelineId, int timelineType, BlackoutPeriod blackoutPeriod, Fixscore fixscore) {
        return new VideoPlayerHolder(activity, view, edition, editionType, timelineUrl, timelineId, timelineType, blackoutPeriod, fixscore);
    }

    /**
     * Holder for LeagueTableInjector, which fills LeagueTableActivity. The two String arguments
     * can be swapped without a compile error.
     */
    public static FormatListHolder provideLeagueTableModule(String editionId, String tableUrl, LeagueTableView view, int tableType) {
        return new FormatListHolder(editionId, tableUrl, view, tableType);
    }

    /**
     * Holder for SunAppsInjector, which fills SunAppsActivity.
     */
    public static SettingsHolder provideSunAppsModule(Activity activity, SunAppsView view) {
        return new SettingsHolder(activity, view);
    }
}
