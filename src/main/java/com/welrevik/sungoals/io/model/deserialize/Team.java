/*
 * Holds one side of a match: its id, name, score, badge, events, and penalty and aggregate scores.
 * Gson fills it through the serialized names, callers can fill it with setters, or a Parcel can
 * carry it. The Parcel constructor and writeToParcel share one field order, with the events array
 * written in the middle through Event's Parcelable code.
 */
package com.welrevik.sungoals.io.model.deserialize;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One side of a match: filled by Gson from a fixscore's team, from a Parcel, or from the
 * flattened team columns of a fixture row.
 */
public class Team implements Parcelable {

    @SerializedName("team_id")
    private String teamId;
    private String name;
    /**
     * The scores are primitives, so a JSON object that lacks them leaves them at 0, the same as a
     * real zero.
     */
    private int score;
    @SerializedName("badge_url")
    private String badgeUrl;
    /**
     * events is null when the JSON has no events key. A null array passes through the Parcel and
     * comes back null.
     */
    private Event[] events;
    @SerializedName("penalties_score")
    private int penaltiesScore;
    @SerializedName("aggregate_score")
    private int aggregateScore;

    public Team() {
        // needed for deserialization
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getBadgeUrl() {
        return badgeUrl;
    }

    public void setBadgeUrl(String badgeUrl) {
        this.badgeUrl = badgeUrl;
    }

    public Event[] getEvents() {
        return events;
    }

    public void setEvents(Event[] events) {
        this.events = events;
    }

    public int getPenaltiesScore() {
        return penaltiesScore;
    }

    public void setPenaltiesScore(int penaltiesScore) {
        this.penaltiesScore = penaltiesScore;
    }

    public int getAggregateScore() {
        return aggregateScore;
    }

    public void setAggregateScore(int aggregateScore) {
        this.aggregateScore = aggregateScore;
    }

    protected Team(Parcel in) {
        teamId = in.readString();
        name = in.readString();
        score = in.readInt();
        badgeUrl = in.readString();
        // createTypedArray builds each element with Event.CREATOR, which matches writeTypedArray
        // in writeToParcel.
        events = in.createTypedArray(Event.CREATOR);
        penaltiesScore = in.readInt();
        aggregateScore = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(teamId);
        dest.writeString(name);
        dest.writeInt(score);
        dest.writeString(badgeUrl);
        // The flags are passed on to each Event's writeToParcel.
        dest.writeTypedArray(events, flags);
        dest.writeInt(penaltiesScore);
        dest.writeInt(aggregateScore);
    }

    public static final Creator<Team> CREATOR = new Creator<Team>() {
        @Override
        public Team createFromParcel(Parcel in) {
            return new Team(in);
        }

        @Override
        public Team[] newArray(int size) {
            return new Team[size];
        }
    };
}
