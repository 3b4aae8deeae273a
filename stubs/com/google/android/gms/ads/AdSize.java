package com.google.android.gms.ads;

/**
 * Stand-in for the Google ads banner size: a width and height in dp.
 */
public final class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
