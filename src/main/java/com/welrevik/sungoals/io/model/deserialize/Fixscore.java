/*
 * Holds the data for one match (ids, status, date, venue, links, penalty and aggregate details,
 * and two Team objects) and converts it to and from three forms. Gson fills it from JSON using the
 * SerializedName keys. The Parcel constructor and writeToParcel carry it between Android
 * components. populateFromCursor rebuilds it from one database row described by FixtureContract.
 * The Parcel and Gson paths treat each Team as a nested object. The cursor path instead builds
 * both Teams from flat home and away columns.
 */
package com.welrevik.sungoals.io.model.deserialize;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.welrevik.sungoals.util.JsonHelper;
import com.welrevik.sungoals.io.database.FixtureContract;

public class Fixscore implements Parcelable {

    /**
     * Known text values for matchStatus. Nothing in this class compares against them, and
     * setMatchStatus accepts any string.
     */
    public static final String MATCH_STATUS_KICKOFF = "Kick Off";
    public static final String MATCH_STATUS_FIRSTHALF = "First Half";
    public static final String MATCH_STATUS_HALFTIME = "Half Time";
    public static final String MATCH_STATUS_SECONDHALF = "Second Half";
    public static final String MATCH_STATUS_EXTRATIME = "Extra Time";
    public static final String MATCH_STATUS_PENALTIES = "Penalties";
    public static final String MATCH_STATUS_POSTPONED = "Postponed";

    /**
     * uri and editionId have no SerializedName, so Gson matches them by the Java field name under
     * whatever naming policy its Gson instance uses.
     */
    private String uri;
    private String editionId;
    /**
     * SerializedName maps the snake_case JSON key onto the camelCase field; the remaining
     * annotated fields work the same way.
     */
    @SerializedName("match_id")
    private String matchId;
    private String type;
    @SerializedName("competition_id")
    private String competitionId;
    /**
     * A primitive, so it stays 0 when the JSON has no competition_ranking key.
     */
    @SerializedName("competition_ranking")
    private int competitionRanking;
    /**
     * Stays false when absent from JSON; in a Parcel it travels as an int, 1 or 0.
     */
    private boolean live;
    @SerializedName("match_status")
    private String matchStatus;
    /**
     * FixscoreComparator orders matches by this value numerically, so an earlier matchDate sorts
     * first.
     */
    @SerializedName("match_date")
    private long matchDate;
    private String stadium;
    private int week;
    @SerializedName("match_collection")
    private int matchCollection;
    @SerializedName("match_view_url")
    private String matchViewUrl;
    @SerializedName("lineup_url")
    private String lineupUrl;
    @SerializedName("videos_url")
    private String videosUrl;
    @SerializedName("collection_name")
    private String collectionName;
    /**
     * Kept as text, not a number, even though its name suggests an ordering.
     */
    @SerializedName("collection_order")
    private String collectionOrder;

    /**
     * Its getter is wentToPenalties() rather than an is-prefixed name.
     */
    @SerializedName("went_to_penalties")
    private boolean wentToPenalties;
    @SerializedName("aggregate_score_details")
    private String aggregateScoreDetails;

    @SerializedName("match_collection_name")
    private String matchCollectionName;
    /**
     * Protected rather than private, and null until Gson, the Parcel constructor,
     * populateFromCursor or setHomeTeam supplies a Team; awayTeam follows the same rule.
     */
    @SerializedName("home_team")
    protected Team homeTeam;
    @SerializedName("away_team")
    protected Team awayTeam;
    /**
     * FixscoreComparator uses this as the tie-breaker when two matchDate values are equal. A null
     * groupName sorts ahead of any non-null one.
     */
    @SerializedName("group_name")
    private String groupName;


    /**
     * Leaves every field at its Java default. Gson then fills the fields by reflection, and
     * populateFromCursor fills them through the setters.
     */
    public Fixscore() {
        // needed for deserialization
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getEditionId() {
        return editionId;
    }

    public void setEditionId(String editionId) {
        this.editionId = editionId;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCompetitionId() {
        return competitionId;
    }

    public void setCompetitionId(String competitionId) {
        this.competitionId = competitionId;
    }

    public int getCompetitionRanking() {
        return competitionRanking;
    }

    public void setCompetitionRanking(int competitionRanking) {
        this.competitionRanking = competitionRanking;
    }

    public boolean isLive() {
        return live;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public String getMatchStatus() {
        return matchStatus;
    }

    public void setMatchStatus(String matchStatus) {
        this.matchStatus = matchStatus;
    }

    public long getMatchDate() {
        return matchDate;
    }

    public void setMatchDate(long matchDate) {
        this.matchDate = matchDate;
    }

    public String getStadium() {
        return stadium;
    }

    public void setStadium(String stadium) {
        this.stadium = stadium;
    }

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public int getMatchCollection() {
        return matchCollection;
    }

    public void setMatchCollection(int matchCollection) {
        this.matchCollection = matchCollection;
    }

    public String getMatchViewUrl() {
        return matchViewUrl;
    }

    public void setMatchViewUrl(String matchViewUrl) {
        this.matchViewUrl = matchViewUrl;
    }

    public String getLineupUrl() {
        return lineupUrl;
    }

    public void setLineupUrl(String lineupUrl) {
        this.lineupUrl = lineupUrl;
    }

    public String getVideosUrl() {
        return videosUrl;
    }

    public void setVideosUrl(String videosUrl) {
        this.videosUrl = videosUrl;
    }

    public String getCollectionName() {
        return collectionName;
    }

    public void setCollectionName(String collectionName) {
        this.collectionName = collectionName;
    }

    public String getCollectionOrder() {
        return collectionOrder;
    }

    public void setCollectionOrder(String collectionOrder) {
        this.collectionOrder = collectionOrder;
    }

    public boolean wentToPenalties() {
        return wentToPenalties;
    }

    public void setWentToPenalties(boolean wentToPenalties) {
        this.wentToPenalties = wentToPenalties;
    }

    public String getAggregateScoreDetails() {
        return aggregateScoreDetails;
    }

    public void setAggregateScoreDetails(String aggregateScoreDetails) {
        this.aggregateScoreDetails = aggregateScoreDetails;
    }

    public String getMatchCollectionName() {
        return matchCollectionName;
    }

    public void setMatchCollectionName(String matchCollectionName) {
        this.matchCollectionName = matchCollectionName;
    }

    public Team getHomeTeam() {
        return homeTeam;
    }

    public void setHomeTeam(Team homeTeam) {
        this.homeTeam = homeTeam;
    }

    public Team getAwayTeam() {
        return awayTeam;
    }

    public void setAwayTeam(Team awayTeam) {
        this.awayTeam = awayTeam;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    //region // Parcelable
    public Fixscore(Parcel in) {
        // A Parcel holds no field names, so these reads must match writeToParcel in order and type
        // exactly. Reading one field out of place shifts every later value into the wrong field.
        uri = in.readString();
        editionId = in.readString();
        matchId = in.readString();
        type = in.readString();
        competitionId = in.readString();
        competitionRanking = in.readInt();
        // Any nonzero int becomes true, which matches the 1 or 0 that writeToParcel writes for
        // live.
        live = in.readInt() != 0;
        matchStatus = in.readString();
        matchDate = in.readLong();
        stadium = in.readString();
        week = in.readInt();
        matchCollection = in.readInt();
        matchViewUrl = in.readString();
        lineupUrl = in.readString();
        videosUrl = in.readString();
        collectionName = in.readString();
        collectionOrder = in.readString();
        wentToPenalties = in.readInt() != 0;
        aggregateScoreDetails = in.readString();
        matchCollectionName = in.readString();
        // Team's class loader lets the Parcel create the Team instance named in the stream. A null
        // written by writeParcelable reads back as null.
        homeTeam = in.readParcelable(Team.class.getClassLoader());
        awayTeam = in.readParcelable(Team.class.getClassLoader());
        groupName = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel contents carry no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes defines the wire layout. A new field must go in at the same
        // position here and in the Parcel constructor.
        dest.writeString(uri);
        dest.writeString(editionId);
        dest.writeString(matchId);
        dest.writeString(type);
        dest.writeString(competitionId);
        dest.writeInt(competitionRanking);
        dest.writeInt(live ? 1 : 0);
        dest.writeString(matchStatus);
        dest.writeLong(matchDate);
        dest.writeString(stadium);
        dest.writeInt(week);
        dest.writeInt(matchCollection);
        dest.writeString(matchViewUrl);
        dest.writeString(lineupUrl);
        dest.writeString(videosUrl);
        dest.writeString(collectionName);
        dest.writeString(collectionOrder);
        dest.writeInt(wentToPenalties ? 1 : 0);
        dest.writeString(aggregateScoreDetails);
        dest.writeString(matchCollectionName);
        // writeParcelable records Team's class name and then its own data, passing the same flags
        // through, so each Team must itself implement Parcelable.
        dest.writeParcelable(homeTeam, flags);
        dest.writeParcelable(awayTeam, flags);
        dest.writeString(groupName);
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild Fixscore objects and arrays
     * from a Parcel.
     */
    public static final Parcelable.Creator<Fixscore> CREATOR
            = new Parcelable.Creator<Fixscore>() {
        public Fixscore createFromParcel(Parcel in) {
            return new Fixscore(in);
        }

        // Returns an array of length size, with every slot null until filled.
        public Fixscore[] newArray(int size) {
            return new Fixscore[size];
        }
    };
    //endregion


    //region // Cursor deserialization

    public static Fixscore populateFromCursor(Cursor cursor) {
        // Reads only the row the cursor currently points at, so the caller must position the
        // cursor first. type and matchCollectionName have no column read here and stay null.
        Fixscore fixscore = new Fixscore();

        // Each FixtureContract column's getValue yields the typed value for the current row, and
        // its result type fits the setter it feeds.
        fixscore.setUri(FixtureContract.uriColumn.getValue(cursor));
        fixscore.setEditionId(FixtureContract.editionIdColumn.getValue(cursor));
        fixscore.setMatchId(FixtureContract.matchIdColumn.getValue(cursor));
        fixscore.setCompetitionId(FixtureContract.competitionIdColumn.getValue(cursor));
        fixscore.setCompetitionRanking(FixtureContract.competitionRankingColumn.getValue(cursor));
        fixscore.setLive(FixtureContract.liveColumn.getValue(cursor));
        fixscore.setMatchStatus(FixtureContract.matchStatusColumn.getValue(cursor));
        fixscore.setMatchDate(FixtureContract.matchDateColumn.getValue(cursor));
        fixscore.setStadium(FixtureContract.stadiumColumn.getValue(cursor));
        fixscore.setWeek(FixtureContract.weekColumn.getValue(cursor));
        fixscore.setMatchCollection(FixtureContract.matchCollectionColumn.getValue(cursor));
        fixscore.setMatchViewUrl(FixtureContract.matchViewUrlColumn.getValue(cursor));
        fixscore.setLineupUrl(FixtureContract.lineupUrlColumn.getValue(cursor));
        fixscore.setVideosUrl(FixtureContract.videosUrlColumn.getValue(cursor));
        fixscore.setCollectionName(FixtureContract.collectionNameColumn.getValue(cursor));
        fixscore.setCollectionOrder(FixtureContract.collectionOrderColumn.getValue(cursor));
        fixscore.setWentToPenalties(FixtureContract.wentToPenaltiesColumn.getValue(cursor));
        fixscore.setAggregateScoreDetails(FixtureContract.aggregateScoreDetailsColumn.getValue(cursor));

        // Team data is stored as parallel home and away column sets, and a new Team is built for
        // each side.
        Team homeTeam = new Team();
        homeTeam.setTeamId(FixtureContract.homeTeamIdColumn.getValue(cursor));
        homeTeam.setName(FixtureContract.homeTeamNameColumn.getValue(cursor));
        homeTeam.setScore(FixtureContract.homeTeamScoreColumn.getValue(cursor));
        homeTeam.setBadgeUrl(FixtureContract.homeTeamBadgeColumn.getValue(cursor));
        // Events are stored as JSON text in one column and parsed back here.
        homeTeam.setEvents(JsonHelper.parseEvents(FixtureContract.homeTeamEventsColumn.getValue(cursor)));
        homeTeam.setPenaltiesScore(FixtureContract.homeTeamPenaltiesScoreColumn.getValue(cursor));
        homeTeam.setAggregateScore(FixtureContract.homeTeamAggregateScoreColumn.getValue(cursor));

        Team awayTeam = new Team();
        awayTeam.setTeamId(FixtureContract.awayTeamIdColumn.getValue(cursor));
        awayTeam.setName(FixtureContract.awayTeamNameColumn.getValue(cursor));
        awayTeam.setScore(FixtureContract.awayTeamScoreColumn.getValue(cursor));
        awayTeam.setBadgeUrl(FixtureContract.awayTeamBadgeColumn.getValue(cursor));
        // The away events column is JSON text parsed the same way as the home events.
        awayTeam.setEvents(JsonHelper.parseEvents(FixtureContract.awayTeamEventsColumn.getValue(cursor)));
        awayTeam.setPenaltiesScore(FixtureContract.awayTeamPenaltiesScoreColumn.getValue(cursor));
        awayTeam.setAggregateScore(FixtureContract.awayTeamAggregateScoreColumn.getValue(cursor));

        fixscore.setHomeTeam(homeTeam);
        fixscore.setAwayTeam(awayTeam);

        // Each column is read from the same current row, so the position of this read among the
        // others does not change the result.
        fixscore.setGroupName(FixtureContract.groupNameColumn.getValue(cursor));

        return fixscore;
    }

    //endregion
}
