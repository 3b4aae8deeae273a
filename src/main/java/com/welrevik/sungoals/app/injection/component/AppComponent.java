/*
 * App-wide Dagger component, scoped Singleton and built from AppModule when the application
 * starts. Its two inject methods fill objects straight from AppModule's bindings. Every other
 * method opens a subcomponent for one screen, which sees AppModule's bindings plus those of the
 * module passed in. Singleton bindings such as the analytics object are shared by all of these
 * subcomponents.
 */
package com.welrevik.sungoals.app.injection.component;

import com.welrevik.sungoals.app.di.modules.AppModule;
import com.welrevik.sungoals.app.di.modules.EmptyHolder;
import com.welrevik.sungoals.app.di.modules.FormatListHolder;
import com.welrevik.sungoals.app.di.modules.MatchCentreHolder;
import com.welrevik.sungoals.app.di.modules.VideoPlayerHolder;
import com.welrevik.sungoals.app.di.modules.TitledFragmentHolder;
import com.welrevik.sungoals.app.di.modules.OnboardingHolder;
import com.welrevik.sungoals.app.di.modules.SettingsHolder;
import com.welrevik.sungoals.app.di.modules.LeaguesNotificationHolder;
import com.welrevik.sungoals.app.di.modules.TeamsNotificationsHolder;
import com.welrevik.sungoals.app.di.modules.ConfirmNotificationHolder;
import com.welrevik.sungoals.app.di.modules.NotificationSettingsHolder;
import com.welrevik.sungoals.app.di.modules.ArticleLaunchParams;
import com.welrevik.sungoals.app.di.modules.ArticleShareParams;
import com.welrevik.sungoals.app.di.modules.MatchFeedHolder;
import com.welrevik.sungoals.app.di.modules.NotificationsLoaderHolder;
import com.welrevik.sungoals.app.di.modules.VideoDownloadHolder;
import com.welrevik.sungoals.ui.article.timeline.ArticleTimelineFactory;
import com.welrevik.sungoals.ui.dashboard.widgets.MyTeamFixturesWidgetView;

import javax.inject.Singleton;

import dagger.Component;

/**
 * The app-wide component; each screen gets its own subcomponent from it.
 */
@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {

    /**
     * No module is added here, so the widget view can only receive AppModule's bindings.
     */
    void inject(MyTeamFixturesWidgetView view);

    /**
     * Also limited to AppModule's bindings.
     */
    void inject(ArticleTimelineFactory fragment);

    /**
     * The returned injector fills PayloadLoaderActivity.
     */
    PayloadLoaderInjector payloadLoaderComponent(NotificationsLoaderHolder module);

    /**
     * Both modules must be passed, matching the two that ArticleInjector lists.
     */
    ArticleInjector plus(ArticleLaunchParams launchParams, ArticleShareParams shareParams);

    VideoPlayerInjector plusVideoPlayerComponent(VideoDownloadHolder module);

    /**
     * The returned injector fills MatchFeedActivity from MatchFeedHolder's view and API.
     */
    MatchFeedInjector matchFeedComponent(MatchFeedHolder module);

    /**
     * The plus overloads differ only by module type, so the argument's type decides which injector
     * comes back.
     */
    DashboardInjector plus(TitledFragmentHolder module);

    OnboardingInjector plus(OnboardingHolder module);

    BrowseLeaguesInjector plus(LeaguesNotificationHolder module);

    TeamPickerInjector plus(TeamsNotificationsHolder module);

    ConfirmTeamInjector plus(ConfirmNotificationHolder module);

    NotificationsInjector plus(NotificationSettingsHolder module);

    /**
     * EmptyHolder must still be passed to get this injector.
     */
    TimelineContainerInjector plus(EmptyHolder module);

    MatchCentreInjector plus(MatchCentreHolder module);

    /**
     * VideoPlayerHolder leads here, to the timeline fragment, not to the player activity.
     */
    VideoTimelineInjector plusVideoTimelineComponent(VideoPlayerHolder module);

    LeagueTableInjector plus(FormatListHolder module);

    SunAppsInjector plus(SettingsHolder module);
}
