package com.welrevik.sungoals.io.model;

import android.os.Parcel;

/**
 * A video of the user's team edition, as the team video widget lists it.
 */
public class VideoEdition extends Video {

    /**
     * VideoEdition has no fields of its own, so its Parcel layout is exactly Video's.
     */
    protected VideoEdition(Parcel in) {
        super(in);
    }

    /**
     * Its own Creator makes unparcelling yield a VideoEdition, not a plain Video.
     */
    public static final Creator<VideoEdition> CREATOR = new Creator<VideoEdition>() {
        @Override
        public VideoEdition createFromParcel(Parcel in) {
            return new VideoEdition(in);
        }

        @Override
        public VideoEdition[] newArray(int size) {
            return new VideoEdition[size];
        }
    };
}
