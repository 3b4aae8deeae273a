package com.welrevik.sungoals.io.timeline;

import com.welrevik.sungoals.io.model.deserialize.TimelineResponse;

/**
 * Loads a timeline and reports to the given listener; cancel stops a load in progress.
 */
public interface TimelineLoader<ResponseType extends TimelineResponse, ModelType> {

    void load(TimelineListener<ModelType> listener);

    void cancel();

}
