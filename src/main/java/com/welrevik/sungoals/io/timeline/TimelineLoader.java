package com.welrevik.sungoals.io.timeline;

import com.welrevik.sungoals.io.model.deserialize.TimelineResponse;

/**
 * Loads a timeline and reports to the given listener; release stops it and lets go of the listener.
 */
public interface TimelineLoader<ResponseType extends TimelineResponse, ModelType> {

    void load(TimelineListener<ModelType> listener);

    void release();

}
