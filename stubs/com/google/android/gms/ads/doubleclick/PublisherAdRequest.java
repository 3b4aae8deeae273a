package com.google.android.gms.ads.doubleclick;

import com.google.android.gms.ads.mediation.admob.AdMobExtras;

/**
 * Stand-in for the Google ads publisher request: carries the network extras to the ad view.
 */
public final class PublisherAdRequest {
    private final AdMobExtras extras;

    private PublisherAdRequest(AdMobExtras extras) {
        this.extras = extras;
    }

    public static final class Builder {
        private AdMobExtras extras;

        public Builder addNetworkExtras(AdMobExtras extras) {
            this.extras = extras;
            return this;
        }

        public PublisherAdRequest build() {
            return new PublisherAdRequest(extras);
        }
    }
}
