/*
 * Builds the list of promoted apps, each with an installed flag. It asks the package manager on
 * every getApps call, so the result follows installs and removals between calls.
 */
package com.welrevik.sungoals.io.apps;

import android.content.pm.PackageManager;

import com.welrevik.sungoals.io.model.SunApp;

/**
 * The two promoted apps, each marked installed when the package manager knows its package.
 */
public class InstalledAppsProvider implements SunAppProvider {

    private final PackageManager packageManager;
    private final String newsAppName;
    private final String dreamTeamAppName;

    public InstalledAppsProvider(PackageManager packageManager, String newsAppName, String dreamTeamAppName) {
        this.packageManager = packageManager;
        this.newsAppName = newsAppName;
        this.dreamTeamAppName = dreamTeamAppName;
    }

    @Override
    public SunApp[] getApps() {
        // The order is fixed, news app first and dream team app second. Display names come from
        // the constructor and package names from SunApp.
        return new SunApp[] {
                new SunApp(newsAppName, SunApp.SUN_MOBILE_PACKAGE_NAME, isInstalled(SunApp.SUN_MOBILE_PACKAGE_NAME)),
                new SunApp(dreamTeamAppName, SunApp.SUN_DREAM_TEAM_PACKAGE_NAME, isInstalled(SunApp.SUN_DREAM_TEAM_PACKAGE_NAME))
        };
    }

    private boolean isInstalled(String packageName) {
        try {
            // Flags 0 asks for no extra package details; only whether the lookup throws matters.
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
