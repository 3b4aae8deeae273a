/*
 * Lists promoted apps, each with one button. The button launches an installed app through the
 * package manager and otherwise opens the app's store page through a market URI. bindView must run
 * before showSunApps, which clears and rebuilds the list on each call.
 */
package com.welrevik.sungoals.ui.settings;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.welrevik.sungoals.R;
import com.welrevik.sungoals.io.model.SunApp;

/**
 * Lists the promoted apps: an installed app opens, any other opens its store page.
 */
public class SunAppsScreen implements SunAppsPresenter {

    private final Activity activity;
    private ViewGroup appsList;

    public SunAppsScreen(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void bindView(View rootView) {
        appsList = (ViewGroup) rootView.findViewById(R.id.sun_apps_list);
    }

    @Override
    public void showSunApps(SunApp[] apps) {
        appsList.removeAllViews();
        for (final SunApp app : apps) {
            View item = LayoutInflater.from(activity).inflate(R.layout.sun_app_item, appsList, false);
            ((TextView) item.findViewById(R.id.sun_app_name)).setText(app.getAppName());
            Button action = (Button) item.findViewById(R.id.sun_app_action);
            // Both the label and the click test isInstalled; the click tests it at tap time, when
            // it picks which intent to start.
            action.setText(app.isInstalled() ? R.string.sun_app_open : R.string.sun_app_install);
            action.setOnClickListener(v -> activity.startActivity(app.isInstalled()
                    ? activity.getPackageManager().getLaunchIntentForPackage(app.getAppPackageName())
                    : new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.getAppPackageName()))));
            appsList.addView(item);
        }
    }
}
