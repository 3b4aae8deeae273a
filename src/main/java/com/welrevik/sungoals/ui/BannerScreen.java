package com.welrevik.sungoals.ui;

import android.view.View;

import com.welrevik.sungoals.R;

/**
 * A screen with the offline banner: shown when the network is lost (onDataUpdated), hidden when it
 * is back (onRetry).
 */
public abstract class BannerScreen implements DataUpdateListener {

    private View offlineBanner;

    /**
     * Must run before onRetry or onDataUpdated, which use the banner found here.
     */
    protected void bindBanner(View root) {
        offlineBanner = root.findViewById(R.id.error_view_banner);
    }

    @Override
    public void onRetry() {
        offlineBanner.setVisibility(View.GONE);
    }

    @Override
    public void onDataUpdated() {
        offlineBanner.setVisibility(View.VISIBLE);
    }
}
