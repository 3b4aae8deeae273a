/*
 * Presenter contract for the container screen: bindView plus the DataUpdateListener callbacks.
 */
package com.welrevik.sungoals.ui.timeline;

import android.view.View;

import com.welrevik.sungoals.ui.DataUpdateListener;

public interface TimelineContainerPresenter extends DataUpdateListener {
    void bindView(View rootView);

}
