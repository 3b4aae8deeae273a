/*
 * Supplies the dashboard view for the given fragment activity and carries a mutable title
 * alongside it. The title stays null until setTitle is called.
 */
package com.welrevik.sungoals.app.di.modules;

import android.support.v4.app.FragmentActivity;

import com.welrevik.sungoals.AppMarker;

import com.welrevik.sungoals.io.network.SunGoalsApi;
import com.welrevik.sungoals.ui.dashboard.DashboardScreen;
import com.welrevik.sungoals.ui.dashboard.DashboardView;

import dagger.Module;
import dagger.Provides;

@Module
public class TitledFragmentHolder {
    private final FragmentActivity activity;
    private final AppMarker tracker;
    private String title;

    public TitledFragmentHolder(FragmentActivity activity, AppMarker tracker) {
        this.activity = activity;
        this.tracker = tracker;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Provides DashboardView provideDashboardView(SunGoalsApi api) {
        // A new DashboardScreen is built on each request from the activity and the injected API;
        // the title is not passed to it.
        return new DashboardScreen(activity, api);
    }
}
