/*
 * Declares the fixtures table as typed columns, along with its content URI and a default sort.
 * Indexes come from a private counter that each declaration reads and increments as the static
 * fields initialise in order, running from uri at 0 to group_name at 32, for 33 columns. Home and
 * away team data use matching blocks of seven columns, 18 to 24 for home and 25 to 31 for away, so
 * the two blocks line up column for column.
 */
package com.welrevik.sungoals.io.database;

import android.net.Uri;

import com.welrevik.sungoals.io.provider.column.BlobColumn;
import com.welrevik.sungoals.io.provider.column.BooleanColumn;
import com.welrevik.sungoals.io.provider.column.Column;
import com.welrevik.sungoals.io.provider.column.IntegerColumn;
import com.welrevik.sungoals.io.provider.column.LongColumn;
import com.welrevik.sungoals.io.provider.column.StringColumn;

public class FixtureContract extends BaseContract {

    /**
     * Every declaration below depends on its position for its index, so a column added in the
     * middle renumbers all the columns that follow it.
     */
    private static int nextColumnIndex = 0;

    /**
     * The fixture URI string is the primary key of the table.
     */
    public static final Column<String> uriColumn = new StringColumn("uri", nextColumnIndex++, "TEXT PRIMARY KEY");
    public static final Column<String> editionIdColumn = new StringColumn("edition_id", nextColumnIndex++, "TEXT");
    public static final Column<String> matchIdColumn = new StringColumn("match_id", nextColumnIndex++, "TEXT");
    public static final Column<String> competitionIdColumn = new StringColumn("competition_id", nextColumnIndex++, "TEXT");
    public static final Column<Integer> competitionRankingColumn = new IntegerColumn("competition_ranking", nextColumnIndex++, "INTEGER");
    /**
     * The flag is stored as an INTEGER; BooleanColumn reads 0 as false and any other value, such
     * as 1, as true.
     */
    public static final Column<Boolean> liveColumn = new BooleanColumn("live", nextColumnIndex++, "INTEGER");
    public static final Column<String> matchStatusColumn = new StringColumn("match_status", nextColumnIndex++, "TEXT");
    /**
     * The match date is read back as a long through Cursor.getLong.
     */
    public static final Column<Long> matchDateColumn = new LongColumn("match_date", nextColumnIndex++, "TEXT");
    public static final Column<String> stadiumColumn = new StringColumn("stadium", nextColumnIndex++, "TEXT");
    public static final Column<Integer> weekColumn = new IntegerColumn("week", nextColumnIndex++, "INTEGER");
    public static final Column<Integer> matchCollectionColumn = new IntegerColumn("match_collection", nextColumnIndex++, "INTEGER");
    public static final Column<String> matchViewUrlColumn = new StringColumn("match_view_url", nextColumnIndex++, "TEXT");
    public static final Column<String> lineupUrlColumn = new StringColumn("lineup_url", nextColumnIndex++, "TEXT");
    public static final Column<String> videosUrlColumn = new StringColumn("videos_url", nextColumnIndex++, "TEXT");
    public static final Column<String> collectionNameColumn = new StringColumn("collection_name", nextColumnIndex++, "TEXT");
    public static final Column<String> collectionOrderColumn = new StringColumn("collection_order", nextColumnIndex++, "TEXT");
    public static final Column<Boolean> wentToPenaltiesColumn = new BooleanColumn("went_to_penalties", nextColumnIndex++, "INTEGER");
    public static final Column<String> aggregateScoreDetailsColumn = new StringColumn("aggregate_score_details", nextColumnIndex++, "TEXT");
    public static final Column<String> homeTeamIdColumn = new StringColumn("home_team_id", nextColumnIndex++, "TEXT");
    public static final Column<String> homeTeamNameColumn = new StringColumn("home_team_name", nextColumnIndex++, "TEXT");
    public static final Column<Integer> homeTeamScoreColumn = new IntegerColumn("home_team_score", nextColumnIndex++, "INTEGER");
    public static final Column<String> homeTeamBadgeColumn = new StringColumn("home_team_badge", nextColumnIndex++, "TEXT");
    /**
     * Home team events are returned as the raw byte array from the cursor, with no decoding in the
     * column.
     */
    public static final Column<byte[]> homeTeamEventsColumn = new BlobColumn("home_team_events", nextColumnIndex++, "BLOB");
    public static final Column<Integer> homeTeamPenaltiesScoreColumn = new IntegerColumn("home_team_penalties_score", nextColumnIndex++, "INTEGER");
    public static final Column<Integer> homeTeamAggregateScoreColumn = new IntegerColumn("home_team_aggregate_score", nextColumnIndex++, "INTEGER");
    public static final Column<String> awayTeamIdColumn = new StringColumn("away_team_id", nextColumnIndex++, "TEXT");
    public static final Column<String> awayTeamNameColumn = new StringColumn("away_team_name", nextColumnIndex++, "TEXT");
    public static final Column<Integer> awayTeamScoreColumn = new IntegerColumn("away_team_score", nextColumnIndex++, "INTEGER");
    public static final Column<String> awayTeamBadgeColumn = new StringColumn("away_team_badge", nextColumnIndex++, "TEXT");
    /**
     * This column uses the same BLOB handling as the home side at index 22 and sits at index 29.
     */
    public static final Column<byte[]> awayTeamEventsColumn = new BlobColumn("away_team_events", nextColumnIndex++, "BLOB");
    public static final Column<Integer> awayTeamPenaltiesScoreColumn = new IntegerColumn("away_team_penalties_score", nextColumnIndex++, "INTEGER");
    public static final Column<Integer> awayTeamAggregateScoreColumn = new IntegerColumn("away_team_aggregate_score", nextColumnIndex++, "INTEGER");
    public static final Column<String> groupNameColumn = new StringColumn("group_name", nextColumnIndex++, "TEXT");

    public static final Uri FIXTURES_URI = BaseContract.contentUri.buildUpon().appendPath("fixtures").build();
    /**
     * Yields "collection_order ASC, match_date ASC, group_name ASC, home_team_name". Rows sort by
     * collection_order, then match date, then group, and home_team_name breaks any remaining ties.
     * That last key sorts ascending, since SQLite sorts ascending when no direction is given.
     * collection_order is declared TEXT, so its values compare as text.
     */
    public static final String defaultSortOrder = collectionOrderColumn.getColumnName()
            + " ASC, " + matchDateColumn.getColumnName() + " ASC, "
            + groupNameColumn.getColumnName() + " ASC"
            + ", " + homeTeamNameColumn.getColumnName();
}
