/*
 * Loading screen contract: it receives the content root, then loadData when fetching starts.
 */
package com.welrevik.sungoals.ui.notifications;

import android.view.View;

import com.welrevik.sungoals.ui.DataUpdateListener;

public interface LoaderView extends DataUpdateListener {

    @Override
    void onViewClick(View v);

    void loadData();
}
