/*
 * Supplies the confirm-team presenter for a screen whose view is handed in at construction. Each
 * request builds a new ConfirmTeamScreen from that view, the injected preferences and a String
 * that the graph must bind elsewhere.
 */
package com.welrevik.sungoals.app.di.modules;

import com.welrevik.sungoals.ui.notifications.confirm.ConfirmTeamView;

import android.app.Activity;

import com.welrevik.sungoals.io.provider.AppPreferences;
import com.welrevik.sungoals.ui.notifications.confirm.ConfirmTeamPresenter;
import com.welrevik.sungoals.ui.notifications.confirm.ConfirmTeamScreen;

import dagger.Module;
import dagger.Provides;

@Module
public class ConfirmNotificationHolder {

    private final ConfirmTeamView confirmView;

    public ConfirmNotificationHolder(ConfirmTeamView confirmView) {
        this.confirmView = confirmView;
    }

    /**
     * The team is confirmed under the favourite team key.
     */
    @Provides ConfirmTeamPresenter provideConfirmTeamPresenter(AppPreferences preferences, String teamKey) {
        // The view is cast to Activity, so the ConfirmTeamView passed in must be an Activity, or
        // this throws ClassCastException when the presenter is requested.
        return new ConfirmTeamScreen((Activity) confirmView, preferences, teamKey);
    }
}
