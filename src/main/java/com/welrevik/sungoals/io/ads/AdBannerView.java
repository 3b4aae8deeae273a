/*
 * Wraps one Google Publisher banner. show inflates a ViewSwitcher, adds a PublisherAdView
 * configured from the AdRequest, starts loading and attaches the switcher to the given container.
 * AdBannerListener shares the switcher and loaded fields with this class; once it sets loaded,
 * later show calls only move the existing switcher into the new container. destroy releases the ad
 * view and detaches the switcher, and instances come only from AdBannerBuilder.
 */
package com.welrevik.sungoals.io.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.mediation.admob.AdMobExtras;
import com.welrevik.sungoals.R;

public class AdBannerView {

    private final Context context;
    private final AdRequest request;
    private final AdSize adSize;
    private PublisherAdView adView;
    /**
     * Package-private so AdBannerListener can switch to the ad child after a load.
     */
    ViewSwitcher switcher;
    /**
     * Set only by AdBannerListener.onAdLoaded; while it is false, every show call discards the
     * previous ad and starts a new request.
     */
    boolean loaded;

    private AdBannerView(Context context, AdRequest request, AdSize adSize) {
        this.context = context;
        this.request = request;
        this.adSize = adSize;
    }

    /**
     * Until an ad has loaded, old ad resources are released and a new ad is requested. Once loaded
     * is true the existing switcher, with its ad, is reattached, so it must already exist.
     */
    public void show(ViewGroup container) {
        if (!loaded) {
            // Releases any earlier ad view before a new one replaces it; on the first call adView
            // is null and nothing happens.
            destroy();
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflated with attachToRoot false, so the switcher is not yet in the container and is
            // added below at one point shared by both branches.
            switcher = (ViewSwitcher) inflater.inflate(R.layout.view_advert, container, false);
            adView = new PublisherAdView(context);
            // The unit id is the network path plus a slash and the request's section; for example,
            // a section of "home" gives the network path followed by "/home".
            adView.setAdUnitId(request.getAdUnitPath());
            adView.setAdSizes(adSize);
            switcher.addView(adView);
            adView.setAdListener(new AdBannerListener(this, container));
            PublisherAdRequest adRequest = new PublisherAdRequest.Builder()
                .addNetworkExtras(new AdMobExtras(request.toBundle()))
                .build();
            adView.loadAd(adRequest);
        }
        // For the home section the container is emptied first, so the banner is its only child;
        // other sections keep what the container already holds.
        if ("home".equals(request.getSection())) {
            container.removeAllViews();
        }
        // A view may have only one parent, so the switcher is detached from any previous container
        // first; adding it while still attached throws IllegalStateException.
        removeFromParent();
        container.addView(switcher);
    }

    public void destroy() {
        // Without an ad view there is nothing to release, and removeFromParent is then not reached
        // before show has created the switcher.
        if (adView != null) {
            removeFromParent();
            adView.destroy();
        }
    }

    private void removeFromParent() {
        // Reads switcher without a null check, so callers reach it only after show has created the
        // switcher.
        ViewGroup parent = (ViewGroup) switcher.getParent();
        if (parent != null) {
            parent.removeView(switcher);
        }
    }

    /**
     * The only way to create an AdBannerView from outside, since its constructor is private; each
     * build call returns a new, unloaded banner.
     */
    public static class AdBannerBuilder {

        private AdRequest request;
        private AdSize adSize;
        private Context context;

        public AdBannerBuilder(Context context, AdRequest request, AdSize adSize) {
            this.context = context;
            this.request = request;
            this.adSize = adSize;
        }

        public AdBannerView build() {
            return new AdBannerView(context, request, adSize);
        }

    }

}
