/*
 * Describes an edition by its id, dashboard URL, short name, type, feed URL and an optional
 * blackout period, and carries it through a Parcel. writeToParcel and the Parcel constructor
 * handle the six fields in the same order, with the blackout period nested as its own Parcelable.
 * equals and hashCode leave out the blackout period. toString leaves out both the blackout period
 * and the feed URL.
 */
package com.welrevik.sungoals.io.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.welrevik.sungoals.util.Objects;

public class Edition implements Parcelable {

    public static final String TYPE_NEWS_DASHBOARD = "news_dashboard";
    public static final String TYPE_MY_TEAM_DASHBOARD = "my_team_dashboard";
    public static final String TYPE_LEAGUE_DASHBOARD = "league_dashboard";

    private String id;
    private String dashboardUrl;
    private String shortName;
    private String type;
    private String feedUrl;
    private BlackoutPeriod blackoutPeriod;

    public static final String SPFL = "spfl-prem";
    public static final String CHAMPIONS_LEAGUE = "champions_league";
    public static final String EUROPA_LEAGUE = "europa-league";
    public static final String LEAGUE1 = "league-1";
    public static final String LEAGUE2 = "league-2";
    public static final String SPFL_CHAMPIONSHIP = "spfl-champ";
    public static final String EPL = "EPL";
    public static final String ENGLISH_CHAMPIONSHIP = "championship";
    public static final String NEWS = "news";

    public static final String FA_CUP = "FA Cup";

    /**
     * Leaves every field null until the setters fill them.
     */
    public Edition() {}

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDashboardUrl() {
        return dashboardUrl;
    }

    public void setDashboardUrl(String dashboardUrl) {
        this.dashboardUrl = dashboardUrl;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFeedUrl() {
        return feedUrl;
    }

    public void setFeedUrl(String feedUrl) {
        this.feedUrl = feedUrl;
    }

    public BlackoutPeriod getBlackoutPeriod() {
        return blackoutPeriod;
    }

    public void setBlackoutPeriod(BlackoutPeriod blackoutPeriod) {
        this.blackoutPeriod = blackoutPeriod;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Changing one side without the
     * other shifts every later field.
     */
    Edition(Parcel parcel) {
        this.id = parcel.readString();
        this.dashboardUrl = parcel.readString();
        this.shortName = parcel.readString();
        this.type = parcel.readString();
        this.feedUrl = parcel.readString();
        // Passes BlackoutPeriod's class loader so that its CREATOR can be found. A blackout period
        // written as null comes back as null.
        this.blackoutPeriod = parcel.readParcelable(BlackoutPeriod.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(dashboardUrl);
        parcel.writeString(shortName);
        parcel.writeString(type);
        parcel.writeString(feedUrl);
        // Flag 0 passes no write options, and BlackoutPeriod.writeToParcel ignores its flags
        // anyway.
        parcel.writeParcelable(blackoutPeriod, 0);
    }

    @Override
    public String toString() {
        return "Edition{"
                + "id='"
                + id
                + '\''
                + ", dashboardUrl='"
                + dashboardUrl
                + '\''
                + ", shortName='"
                + shortName
                + '\''
                + ", type='"
                + type
                + '\''
                + '}';
    }

    public static final Parcelable.Creator<Edition> CREATOR = new Parcelable.Creator<Edition>() {
        @Override
        public Edition createFromParcel(Parcel parcel) {
            return new Edition(parcel);
        }

        @Override
        public Edition[] newArray(int i) {
            return new Edition[i];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares exact classes, so a subclass instance never equals a plain Edition.
        if (o == null || getClass() != o.getClass()) return false;
        Edition edition = (Edition) o;
        // Two editions that differ only in their blackout period count as equal.
        return Objects.equal(id, edition.id) &&
                Objects.equal(dashboardUrl, edition.dashboardUrl) &&
                Objects.equal(shortName, edition.shortName) &&
                Objects.equal(type, edition.type) &&
                Objects.equal(feedUrl, edition.feedUrl);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal editions hash alike.
        return Objects.hashAll(id, dashboardUrl, shortName, type, feedUrl);
    }
}
