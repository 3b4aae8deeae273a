/*
 * Holds an embed code and a source account string for a video and carries them between Android
 * components as a Parcelable, writing and reading the two strings in the same order. There are no
 * setters, so the values come from whichever constructor built the object.
 */
package com.welrevik.sungoals.io.model;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoVelmenixData implements Parcelable {

    private String embedCode;
    private String sourceAccount;

    public VideoVelmenixData(String embedCode, String sourceAccount) {
        this.embedCode = embedCode;
        this.sourceAccount = sourceAccount;
    }

    public VideoVelmenixData(Parcel in) {
        embedCode = in.readString();
        sourceAccount = in.readString();
    }

    public String getEmbedCode() {
        return embedCode;
    }

    public String getSourceAccount() {
        return sourceAccount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(embedCode);
        dest.writeString(sourceAccount);
    }

    /**
     * Android finds this field by name when unparcelling; newArray lets typed arrays of this class
     * be created from a parcel.
     */
    public static final Creator<VideoVelmenixData> CREATOR = new Creator<VideoVelmenixData>() {
        @Override
        public VideoVelmenixData createFromParcel(Parcel in) {
            return new VideoVelmenixData(in);
        }

        @Override
        public VideoVelmenixData[] newArray(int size) {
            return new VideoVelmenixData[size];
        }
    };
}
