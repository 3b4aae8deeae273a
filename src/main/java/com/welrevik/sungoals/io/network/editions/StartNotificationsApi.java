/*
 * Reads the start feed and notification feeds, each as an Observable response.
 */
package com.welrevik.sungoals.io.network.editions;

import com.welrevik.sungoals.io.model.deserialize.NotificationsResponse;
import com.welrevik.sungoals.io.model.deserialize.StartResponse;

import rx.Observable;

public interface StartNotificationsApi {

    /**
     * Get the start feed
     */
    Observable<StartResponse> getStart();

    /**
     * Get the notifications feed
     */
    Observable<NotificationsResponse> getNotifications(String path);

    /**
     * In SunGoalsApi this returns the same start feed as getStart.
     */
    Observable<StartResponse> getEditions();

    Observable<NotificationsResponse> getNotificationsPage(String path);
}
