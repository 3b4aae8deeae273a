package com.welrevik.sungoals.app;

import android.app.Application;

import com.welrevik.sungoals.R;
import com.welrevik.sungoals.app.di.modules.AppModule;
import com.welrevik.sungoals.app.injection.component.AppComponent;
import com.welrevik.sungoals.app.injection.component.DaggerAppComponent;
import com.welrevik.sungoals.io.model.Edition;

import java.util.List;

/**
 * The application: builds the app-wide component and keeps what the screens share, the editions of
 * the last start feed, the enabled flag and the selected edition's payloads URL.
 */
public class SunGoalsApplication extends Application {

    /**
     * Set in onCreate, so getInstance() returns null before the application is created.
     */
    private static SunGoalsApplication instance;

    private AppComponent appComponent;
    private List<Edition> editions;
    private boolean enabledFlag;
    private String selectedEdition;

    public static SunGoalsApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Built once per process. Screens reach it through getAppComponent().
        appComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    /**
     * The start feed's URL: the system property sungoals.start_feed_url when set, else the
     * start_feed_url string.
     */
    public String getStartFeedUrl() {
        // The property is read on every call, so a value set at runtime applies to the next
        // caller.
        return System.getProperty("sungoals.start_feed_url", getString(R.string.start_feed_url));
    }

    public List<Edition> getEditions() {
        return editions;
    }

    /**
     * The list is stored as given, not copied, so later changes to it show through getEditions().
     */
    public void setEditions(List<Edition> editions) {
        this.editions = editions;
    }

    public boolean getEnabledFlag() {
        return enabledFlag;
    }

    public void setEnabledFlag(boolean enabledFlag) {
        this.enabledFlag = enabledFlag;
    }

    public void setSelectedEdition(String selectedEdition) {
        this.selectedEdition = selectedEdition;
    }
}
