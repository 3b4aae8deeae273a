/*
 * Holds one team's id, display name, badge and dashboard links and the league edition it belongs
 * to, filled by Gson or by the five-argument constructor, and passed between Android components as
 * a Parcelable. Equality and hashing look only at id, so two instances with the same id but
 * different names count as one team in sets and maps.
 */
package com.welrevik.sungoals.io.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LeagueTeam implements Parcelable {

    private String id;
    private String name;
    /**
     * Gson maps the JSON key "badge_url" here; without the annotation it would look for
     * "badgeUrl".
     */
    @SerializedName("badge_url")
    private String badgeUrl;
    @SerializedName("dashboard_url")
    private String dashboardUrl;
    /**
     * No annotation, so Gson reads this from a key spelled leagueEditionId; it can also come from
     * the constructor or setter.
     */
    private String leagueEditionId;


    public LeagueTeam() {
    }

    public LeagueTeam(String id, String name, String badgeUrl, String dashboardUrl, String leagueEditionId) {
        this.id = id;
        this.name = name;
        this.badgeUrl = badgeUrl;
        this.dashboardUrl = dashboardUrl;
        this.leagueEditionId = leagueEditionId;
    }

    /**
     * Reads id, name, badgeUrl, dashboardUrl, leagueEditionId in the order writeToParcel writes
     * them; a change to one order without the other silently puts a string into the wrong field.
     */
    protected LeagueTeam(Parcel in) {
        id = in.readString();
        name = in.readString();
        badgeUrl = in.readString();
        dashboardUrl = in.readString();
        leagueEditionId = in.readString();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLeagueEditionId() {
        return leagueEditionId;
    }

    public void setLeagueEditionId(String leagueEditionId) {
        this.leagueEditionId = leagueEditionId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBadgeUrl() {
        return badgeUrl;
    }

    public void setBadgeUrl(String badgeUrl) {
        this.badgeUrl = badgeUrl;
    }

    public String getDashboardUrl() {
        return dashboardUrl;
    }

    public void setDashboardUrl(String dashboardUrl) {
        this.dashboardUrl = dashboardUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(badgeUrl);
        dest.writeString(dashboardUrl);
        dest.writeString(leagueEditionId);
    }

    /**
     * Android looks this static field up by name to rebuild instances and arrays from a parcel.
     */
    public static final Creator<LeagueTeam> CREATOR = new Creator<LeagueTeam>() {
        @Override
        public LeagueTeam createFromParcel(Parcel in) {
            return new LeagueTeam(in);
        }

        @Override
        public LeagueTeam[] newArray(int size) {
            return new LeagueTeam[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LeagueTeam team = (LeagueTeam) o;

        // Null-safe id comparison: both null counts as equal, exactly one null as unequal,
        // otherwise String.equals decides.
        return !(id != null ? !id.equals(team.id) : team.id != null);

    }

    @Override
    public int hashCode() {
        // Matches equals by hashing only id; a null id hashes to 0.
        return id != null ? id.hashCode() : 0;
    }
}
