/*
 * Marker interface with no methods, implemented by NotificationsActivity.
 */
package com.welrevik.sungoals.ui.notifications.settings;

public interface NotificationsActivityContract {
}
