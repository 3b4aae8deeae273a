package com.welrevik.sungoals.ui.timeline;

import android.view.View;

import com.welrevik.sungoals.io.model.Timeline;

/**
 * View side of a timeline; T is the timeline type it shows.
 */
public interface TimelineScreen<T extends Timeline> {
    /**
     * Despite its name, this binds all views of the inflated layout and must run before any other
     * method.
     */
    void onViewClick(View rootView);

    /**
     * 1 means the error view's container; any other value uses the main one.
     */
    void showAd(int type);

    void showTimeline(T timeline);

    /**
     * A load failed; the error child shows when nothing is shown yet.
     */
    void showError();
}
