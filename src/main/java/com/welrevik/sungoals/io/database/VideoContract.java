/*
 * Defines the columns of the video table, its content URI and its default sort order. Each column
 * takes its index from the shared columnCount counter as the static fields initialise in
 * declaration order. The indexes therefore run from 0 for URI to 9 for ESCENIC_ID.
 */
package com.welrevik.sungoals.io.database;

import android.net.Uri;

import com.welrevik.sungoals.io.provider.column.BooleanColumn;
import com.welrevik.sungoals.io.provider.column.Column;
import com.welrevik.sungoals.io.provider.column.IntegerColumn;
import com.welrevik.sungoals.io.provider.column.LongColumn;
import com.welrevik.sungoals.io.provider.column.StringColumn;

public class VideoContract extends BaseContract {

    /**
     * Each column declaration below increments this counter. Static initialisers run top to
     * bottom, so moving or inserting a column shifts the index of every column after it.
     */
    protected static int columnCount = 0;

    /**
     * The uri column is the primary key, so each video row is identified by its uri.
     */
    public static final Column<String> URI = new StringColumn("uri", columnCount++, "TEXT PRIMARY KEY");
    public static final Column<String> EDITION_ID = new StringColumn("edition_id", columnCount++, "TEXT");

    public static final Column<String> DESCRIPTION = new StringColumn("description", columnCount++, "TEXT");
    public static final Column<String> PREVIEW_URL = new StringColumn("preview_url", columnCount++, "TEXT");
    public static final Column<Long> CREATED_DATE = new LongColumn("created_date", columnCount++, "TEXT");
    public static final Column<String> EMBED_CODE = new StringColumn("embed_code", columnCount++, "TEXT");

    public static final Column<String> SOURCE_ACCOUNT = new StringColumn("source_account", columnCount++, "TEXT");
    /**
     * SQLite has no boolean type, so this column is stored as INTEGER.
     */
    public static final Column<Boolean> SUBJECT_TO_BLACKOUT = new BooleanColumn("subject_to_blackout", columnCount++, "INTEGER");
    public static final Column<Integer> DURATION = new IntegerColumn("duration", columnCount++, "INTEGER");
    public static final Column<String> ESCENIC_ID = new StringColumn("escenic_id", columnCount++, "TEXT");

    public static final Uri CONTENT_URI = contentUri
        .buildUpon()
        .appendPath("video")
        .build();

    /**
     * Puts the newest videos first by ordering on created_date in descending order.
     */
    public static final String DEFAULT_SORT_ORDER = CREATED_DATE.getColumnName()+" DESC";

}
