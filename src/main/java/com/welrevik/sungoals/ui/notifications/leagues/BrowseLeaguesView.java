/*
 * Empty marker interface implemented by BrowseLeaguesActivity as its view type.
 */
package com.welrevik.sungoals.ui.notifications.leagues;

public interface BrowseLeaguesView {
}
