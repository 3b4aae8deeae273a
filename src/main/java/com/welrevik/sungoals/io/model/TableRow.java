/*
 * One team's line in a league table: position, results counts, goal difference and points, plus
 * team id, name and badge link. Gson fills it through the no-arg constructor and snake_case keys,
 * while the Parcelable side writes and reads the ten fields in one fixed order so rows can travel
 * inside a TableGroup.
 */
package com.welrevik.sungoals.io.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TableRow implements Parcelable {
    /**
     * JSON "team_opta_id" lands in teamId.
     */
    @SerializedName("team_opta_id")
    private String teamId;

    private int position;
    private String name;

    @SerializedName("badge_url")
    private String badgeUrl;

    /**
     * played, won, drawn and lost are stored as given; nothing here checks that won + drawn + lost
     * equals played or derives points from them.
     */
    private int played;
    private int won;
    private int drawn;
    private int lost;

    /**
     * Can be negative, for example -4, and is kept exactly as sent.
     */
    @SerializedName("goal_difference")
    private int goalDiff;

    private int points;

    public TableRow() {
    }

    public String getTeamId() {
        return teamId;
    }

    public int getPosition() {
        return position;
    }

    public String getName() {
        return name;
    }

    public String getBadgeUrl() {
        return badgeUrl;
    }

    public int getPlayed() {
        return played;
    }

    public int getWon() {
        return won;
    }

    public int getDrawn() {
        return drawn;
    }

    public int getLost() {
        return lost;
    }

    public int getGoalDiff() {
        return goalDiff;
    }

    public int getPoints() {
        return points;
    }

    /**
     * Reads a string, an int, two strings, then six ints; a field added or moved here must sit at
     * the same position in writeToParcel, or every later field shifts.
     */
    public TableRow(Parcel in) {
        teamId = in.readString();
        position = in.readInt();
        name = in.readString();
        badgeUrl = in.readString();
        played = in.readInt();
        won = in.readInt();
        drawn = in.readInt();
        lost = in.readInt();
        goalDiff = in.readInt();
        points = in.readInt();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(teamId);
        dest.writeInt(position);
        dest.writeString(name);
        dest.writeString(badgeUrl);
        dest.writeInt(played);
        dest.writeInt(won);
        dest.writeInt(drawn);
        dest.writeInt(lost);
        dest.writeInt(goalDiff);
        dest.writeInt(points);
    }


    /**
     * TableGroup hands this to readTypedList to rebuild each row.
     */
    public static final Creator<TableRow> CREATOR = new Creator<TableRow>() {
        @Override
        public TableRow createFromParcel(Parcel in) {
            return new TableRow(in);
        }

        @Override
        public TableRow[] newArray(int size) {
            return new TableRow[size];
        }
    };
}
