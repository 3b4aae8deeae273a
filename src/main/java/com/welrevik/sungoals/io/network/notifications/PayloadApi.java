package com.welrevik.sungoals.io.network.notifications;

import com.welrevik.sungoals.io.model.Payload;

import rx.Observable;

public interface PayloadApi {

    /**
     * Get the payload object at path passed in
     */
    Observable<Payload> getPayload(String fullApiUrl);
}
