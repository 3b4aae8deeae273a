/*
 * Describes one player's entry in a match line-up, read by Gson from snake_case JSON keys and
 * exposed only through getters. Sorting a list orders entries by the order field. Equality and
 * hashing go through every field via the app's Objects helper.
 */
package com.welrevik.sungoals.io.model;

import com.google.gson.annotations.SerializedName;
import com.welrevik.sungoals.util.Objects;

public class LineUp implements Comparable<LineUp> {
    @SerializedName("player_id")
    private String playerId;

    @SerializedName("team_id")
    private String teamId;

    @SerializedName("match_id")
    private String matchId;

    @SerializedName("name")
    private String playerName;

    /**
     * No annotation, so Gson reads the JSON key "order"; if the key is absent the int stays 0.
     */
    private int order;

    @SerializedName("shirt_number")
    private String shirtNumber;

    /**
     * A missing "started" key leaves this false.
     */
    @SerializedName("started")
    private boolean starter;

    private String events;

    public String getPlayerId() {
        return playerId;
    }

    public String getTeamId() {
        return teamId;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getPlayerName() {
        return playerName;
    }

    public int getOrder() {
        return order;
    }

    public String getShirtNumber() {
        return shirtNumber;
    }

    public boolean isStarter() {
        return starter;
    }

    public String getEvents() {
        return events;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // All eight fields must match, so two entries that differ only in events are unequal.
        LineUp that = (LineUp) o;
        return Objects.equal(this.order, that.order) &&
                Objects.equal(this.starter, that.starter) &&
                Objects.equal(this.playerId, that.playerId) &&
                Objects.equal(this.teamId, that.teamId) &&
                Objects.equal(this.matchId, that.matchId) &&
                Objects.equal(this.playerName, that.playerName) &&
                Objects.equal(this.shirtNumber, that.shirtNumber) &&
                Objects.equal(this.events, that.events);
    }

    @Override
    public int hashCode() {
        return Objects.hashAll(playerId, teamId, matchId, playerName, order, shirtNumber, starter, events);
    }

    @Override
    public int compareTo(LineUp another) {
        // Ascending by order: order 2 against order 5 gives -3, so the 2 sorts first; two
        // different players with the same order compare as 0 even though equals says they differ.
        return this.order - another.order;
    }
}
