package com.welrevik.sungoals.io.timeline;

/**
 * Told each time a timeline has been loaded.
 */
public interface TimelineListener<ModelType> {
    void onTimelineLoaded(ModelType timeline);

}
