/*
 * Holds a league's id, name, pickable teams and notification tags, and carries them across a
 * Parcel. The Parcel constructor reads the fields in the same order that writeToParcel writes
 * them.
 */
package com.welrevik.sungoals.io.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A league with the teams a user can pick from it and the notification tags of its teams.
 */
public class League implements Parcelable {

    private String id;
    private String name;
    private List<LeagueTeam> teams;
    private List<Tag> tags;

    public League() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<LeagueTeam> getTeams() {
        return teams;
    }

    public List<Tag> getTags() {
        return tags;
    }

    protected League(Parcel in) {
        id = in.readString();
        name = in.readString();
        // readTypedList fills an existing list, so teams is created first, while
        // createTypedArrayList builds tags itself. A null teams list therefore comes back empty,
        // but a null tags list comes back null.
        teams = new ArrayList<>();
        in.readTypedList(teams, LeagueTeam.CREATOR);
        tags = in.createTypedArrayList(Tag.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        // The write order id, name, teams, tags must match the Parcel constructor's read order.
        dest.writeTypedList(teams);
        dest.writeTypedList(tags);
    }

    public static final Creator<League> CREATOR = new Creator<League>() {
        @Override
        public League createFromParcel(Parcel in) {
            return new League(in);
        }

        @Override
        public League[] newArray(int size) {
            return new League[size];
        }
    };
}
