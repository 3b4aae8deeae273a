/*
 * Presenter contract: bindView attaches the root view before showSunApps receives the app array.
 */
package com.welrevik.sungoals.ui.settings;

import android.view.View;

import com.welrevik.sungoals.io.model.SunApp;

public interface SunAppsPresenter {
    void bindView(View rootView);
    void showSunApps(SunApp[] apps);
}
