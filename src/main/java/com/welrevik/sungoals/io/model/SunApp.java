/*
 * Describes an app the UI can point to: a display name, its Android package name and whether it
 * was found installed when the object was built. The two constants hold package names of known
 * apps, and only the package name is final.
 */
package com.welrevik.sungoals.io.model;

public class SunApp {
    public static final String SUN_MOBILE_PACKAGE_NAME = "uk.co.thesun.mobile";
    public static final String SUN_DREAM_TEAM_PACKAGE_NAME = "com.yoc.dreamteam";

    private String appName;
    private final String appPackageName;
    private boolean isInstalled;

    public SunApp(String appName, String appPackageName, boolean isInstalled) {
        this.appName = appName;
        this.appPackageName = appPackageName;
        this.isInstalled = isInstalled;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public boolean isInstalled() {
        return isInstalled;
    }
}
