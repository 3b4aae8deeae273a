package com.welrevik.sungoals.io.timeline;

/**
 * Declares no methods; it only carries the model type parameter.
 */
public interface TimelineListener<ModelType> {

}
