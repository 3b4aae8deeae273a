/*
 * Holds one match event, with its type, minute and player name, as Gson reads it from the feed and
 * as a Parcel carries it.
 */
package com.welrevik.sungoals.io.model.deserialize;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A match event of one team, such as a goal or a card, with the minute and the player.
 */
public class Event implements Parcelable {

    private String type;
    private int minute;
    /**
     * Gson maps the JSON key player_name to this field.
     */
    @SerializedName("player_name")
    private String playerName;

    public Event() {
        // needed for deserialization
    }

    public String getPlayerName() {
        return playerName;
    }

    /**
     * Reads type, minute and playerName in the order writeToParcel writes them; reordering either
     * side scrambles the fields.
     */
    protected Event(Parcel in) {
        type = in.readString();
        minute = in.readInt();
        playerName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeInt(minute);
        dest.writeString(playerName);
    }

    public static final Creator<Event> CREATOR = new Creator<Event>() {
        @Override
        public Event createFromParcel(Parcel in) {
            return new Event(in);
        }

        @Override
        public Event[] newArray(int size) {
            return new Event[size];
        }
    };
}
