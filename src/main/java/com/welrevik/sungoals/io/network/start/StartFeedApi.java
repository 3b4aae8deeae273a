/*
 * Reads the start feed and editions, plus a notifications feed at a given path.
 */
package com.welrevik.sungoals.io.network.start;

import com.welrevik.sungoals.io.model.deserialize.NotificationsResponse;
import com.welrevik.sungoals.io.model.deserialize.StartResponse;

import rx.Observable;

public interface StartFeedApi {

    /**
     * Get the start feed
     */
    Observable<StartResponse> getStart();

    Observable<NotificationsResponse> getNotifications(String path);

    /**
     * Editions are delivered as a StartResponse.
     */
    Observable<StartResponse> getEditions();
}
