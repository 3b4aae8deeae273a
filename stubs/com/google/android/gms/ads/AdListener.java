package com.google.android.gms.ads;

/**
 * Stand-in for the Google ads listener (an ad service, not rebuilt here): told whether a banner
 * loaded.
 */
public abstract class AdListener {
    public static final int ERROR_CODE_NO_FILL = 3;

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
