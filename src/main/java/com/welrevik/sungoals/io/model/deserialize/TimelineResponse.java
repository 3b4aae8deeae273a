/*
 * Extends ActionResponse with an adsFrequency int, which stays 0 when the response omits it.
 */
package com.welrevik.sungoals.io.model.deserialize;

public class TimelineResponse<T> extends ActionResponse<T> {
    private int adsFrequency;

    public int getAdsFrequency() {
        return adsFrequency;
    }

    public void setAdsFrequency(int adsFrequency) {
        this.adsFrequency = adsFrequency;
    }
}
