package com.welrevik.sungoals.io.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A rule of a competition's format, such as the places that qualify or go down, with its
 * description.
 */
public class Format implements Parcelable {

    private String type;
    private String description;

    public Format() {
    }

    /**
     * Reads type, then description, the same order writeToParcel writes them.
     */
    protected Format(Parcel in) {
        type = in.readString();
        description = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(description);
    }

    /**
     * Android looks up this field by name to unparcel a Format.
     */
    public static final Creator<Format> CREATOR = new Creator<Format>() {
        @Override
        public Format createFromParcel(Parcel in) {
            return new Format(in);
        }

        @Override
        public Format[] newArray(int size) {
            return new Format[size];
        }
    };
}
