/*
 * Pairs a display name with the tag value used for push notifications; Gson fills it, and it
 * travels across a Parcel.
 */
package com.welrevik.sungoals.io.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A push notification tag: the name shown for it and the tag sent to the push service.
 */
public class Tag implements Parcelable {

    private String name;
    /**
     * Gson fills this field from the JSON key "tag", not from "value".
     */
    @SerializedName("tag")
    private String value;

    public Tag() {
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    /**
     * Reads name then value, which is the order writeToParcel writes them.
     */
    protected Tag(Parcel in) {
        name = in.readString();
        value = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(value);
    }

    public static final Creator<Tag> CREATOR = new Creator<Tag>() {
        @Override
        public Tag createFromParcel(Parcel in) {
            return new Tag(in);
        }

        @Override
        public Tag[] newArray(int size) {
            return new Tag[size];
        }
    };
}
