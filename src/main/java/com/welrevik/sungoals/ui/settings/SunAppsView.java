/*
 * Marker type with no methods, implemented by the apps screen.
 */
package com.welrevik.sungoals.ui.settings;

public interface SunAppsView {

}
