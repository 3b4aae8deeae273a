/*
 * Reacts to the ad SDK's load result for one banner. On success it marks the banner as loaded,
 * switches its ViewSwitcher to the ad and shows the container. On failure it hides the container
 * and leaves the banner unloaded, so the next show call requests a new ad.
 */
package com.welrevik.sungoals.io.ads;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;

class AdBannerListener extends AdListener {

    final AdBannerView banner;
    final ViewGroup container;

    AdBannerListener(AdBannerView banner, ViewGroup container) {
        this.banner = banner;
        this.container = container;
    }

    // Switch to the ad view and reveal the container
    @Override
    public void onAdLoaded() {
        // Setting loaded makes later show calls reattach this ad instead of requesting another.
        banner.loaded = true;
        banner.switcher.setDisplayedChild(1);
        container.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        // GONE removes the container from layout, so a failed banner takes no space.
        container.setVisibility(View.GONE);
    }
}
