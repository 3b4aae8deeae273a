/*
 * Presenter contract: bind gets the screen's root view and league, and the retry and update
 * callbacks come from DataUpdateListener.
 */
package com.welrevik.sungoals.ui.notifications.teams;

import android.view.View;

import com.welrevik.sungoals.io.model.League;
import com.welrevik.sungoals.ui.DataUpdateListener;

public interface TeamPickerPresenter extends DataUpdateListener{
    void bind(View root, League league);
}
