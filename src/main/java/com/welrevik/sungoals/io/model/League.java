package com.welrevik.sungoals.io.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A league with the teams a user can pick from it.
 */
public class League implements Parcelable {

    private String id;
    private String name;
    private List<LeagueTeam> teams;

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

    protected League(Parcel in) {
        id = in.readString();
        name = in.readString();
        teams = new ArrayList<>();
        in.readTypedList(teams, LeagueTeam.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeTypedList(teams);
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
