package com.welrevik.sungoals.ui.timeline;

import android.view.View;

import com.welrevik.sungoals.ui.BannerScreen;

/**
 * The timeline screen around its timeline: the offline banner.
 */
public class TimelineContainerScreen extends BannerScreen implements TimelineContainerPresenter {

    @Override
    public void bindView(View rootView) {
        bindBanner(rootView);
    }

    @Override
    public void onViewClick(View view) {
        // Same as bindView: the only view this screen binds is the banner.
        bindView(view);
    }
}
