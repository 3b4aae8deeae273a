/*
 * Builds on the fixture contract by adding a content URI under the path my_team_fixscores and a
 * sort order.
 */
package com.welrevik.sungoals.io.database;

import android.net.Uri;

public class MyTeamFixscoreContract extends FixtureContract {

    public static final Uri MY_TEAM_FIXSCORES_URI = contentUri
        .buildUpon()
        .appendPath("my_team_fixscores")
        .build();

    /**
     * Sorts by match date in ascending order, then by home team name in SQL's default ascending
     * order.
     */
    public static final String SORT_ORDER = matchDateColumn.getColumnName()+" ASC, "+homeTeamNameColumn.getColumnName();

}
