package com.welrevik.sungoals.app.injection.component;

import com.welrevik.sungoals.app.di.modules.AppModule;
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
}
