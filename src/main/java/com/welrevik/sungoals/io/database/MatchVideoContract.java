/*
 * Adds a match_id column to the inherited video schema, indexed from the inherited columnCount
 * counter, and gives these videos their own match_feed_video URI.
 */
package com.welrevik.sungoals.io.database;

import android.net.Uri;

import com.welrevik.sungoals.io.provider.column.Column;
import com.welrevik.sungoals.io.provider.column.StringColumn;

public class MatchVideoContract extends VideoContract {

    public static final Column<String> matchIdColumn = new StringColumn("match_id", columnCount++, "TEXT");

    public static final Uri MATCH_VIDEO_URI = BaseContract.contentUri.buildUpon().appendPath("match_feed_video").build();

}
