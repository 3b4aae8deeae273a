/*
 * Defines what the dashboard activity needs from its view: the container, the saved tab, edition
 * lists, the load error and the current position.
 */
package com.welrevik.sungoals.ui.dashboard;

import android.view.View;

import com.welrevik.sungoals.io.model.Edition;
import com.welrevik.sungoals.ui.DataUpdateListener;

import java.util.List;

public interface DashboardView extends DataUpdateListener {

    void showLastViewed(int lastViewed);

    void setContainer(View root);

    void showEditions(List<Edition> editions);

    void showLoadError();

    int getCurrentPosition();

    void updateTeamTab();
}
