/*
 * Reads a notifications feed, or one page of it, from a given path.
 */
package com.welrevik.sungoals.io.network.notifications;

import com.welrevik.sungoals.io.model.deserialize.NotificationsResponse;

import rx.Observable;

public interface NotificationsApi {

    /**
     * Get the notifications feed
     */
    Observable<NotificationsResponse> getNotifications(String path);

    /**
     * The path names the page to fetch.
     */
    Observable<NotificationsResponse> getNotificationsPage(String path);
}
