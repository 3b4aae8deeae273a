package com.welrevik.sungoals.app.injection.component;

import com.welrevik.sungoals.app.di.modules.AppModule;
import com.welrevik.sungoals.app.di.modules.ArticleLaunchParams;
import com.welrevik.sungoals.app.di.modules.ArticleShareParams;
import com.welrevik.sungoals.app.di.modules.MatchFeedHolder;
import com.welrevik.sungoals.app.di.modules.NotificationsLoaderHolder;
import com.welrevik.sungoals.app.di.modules.VideoDownloadHolder;
import com.welrevik.sungoals.ui.dashboard.widgets.MyTeamFixturesWidgetView;

import javax.inject.Singleton;

import dagger.Component;

/**
 * The app-wide component; each screen gets its own subcomponent from it.
 */
@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {

    void inject(MyTeamFixturesWidgetView view);

    PayloadLoaderInjector payloadLoaderComponent(NotificationsLoaderHolder module);

    ArticleInjector plus(ArticleLaunchParams launchParams, ArticleShareParams shareParams);

    VideoPlayerInjector plusVideoPlayerComponent(VideoDownloadHolder module);

    MatchFeedInjector matchFeedComponent(MatchFeedHolder module);
}
