/*
 * Declares the commentary table's columns and its content URI. A private counter, separate from
 * the one in ArticleContract, numbers the columns from 0 in declaration order, running from uri at
 * 0 to video_escenic_id at 14, fifteen in all. Those numbers are the cursor positions that
 * getValue reads, so a query must project the columns in this order.
 */
package com.welrevik.sungoals.io.database;

import android.net.Uri;

import com.welrevik.sungoals.io.provider.column.BooleanColumn;
import com.welrevik.sungoals.io.provider.column.Column;
import com.welrevik.sungoals.io.provider.column.IntegerColumn;
import com.welrevik.sungoals.io.provider.column.LongColumn;
import com.welrevik.sungoals.io.provider.column.StringColumn;

public class CommentaryContract extends BaseContract {
    /**
     * The counter is incremented once per declaration as the static fields initialise top to
     * bottom, so moving a line changes the index of every column after it.
     */
    private static int nextColumnIndex = 0;

    public static final Column<String> uriColumn = new StringColumn("uri", nextColumnIndex++, "TEXT PRIMARY KEY");
    public static final Column<String> typeColumn = new StringColumn("type", nextColumnIndex++, "TEXT");
    public static final Column<String> editionIdColumn = new StringColumn("edition_id", nextColumnIndex++, "TEXT");
    public static final Column<Long> createdDateColumn = new LongColumn("created_date", nextColumnIndex++, "TEXT");

    public static final Column<String> matchIdColumn = new StringColumn("match_id", nextColumnIndex++, "TEXT");
    public static final Column<String> commentTextColumn = new StringColumn("comment_text", nextColumnIndex++, "TEXT");
    public static final Column<String> eventTypeColumn = new StringColumn("event_type", nextColumnIndex++, "TEXT");
    public static final Column<Integer> minuteColumn = new IntegerColumn("minute", nextColumnIndex++, "INTEGER");
    public static final Column<String> videoTitleColumn = new StringColumn("video_title", nextColumnIndex++, "TEXT");
    public static final Column<String> videoPreviewUrlColumn = new StringColumn("video_preview_url", nextColumnIndex++, "TEXT");
    public static final Column<String> videoEmbedCodeColumn = new StringColumn("video_embed_code", nextColumnIndex++, "TEXT");
    public static final Column<String> videoSourceAccountColumn = new StringColumn("video_source_account", nextColumnIndex++, "TEXT");
    /**
     * The flag is stored as an INTEGER, and BooleanColumn reads it back as true for any non-zero
     * value.
     */
    public static final Column<Boolean> subjectToBlackoutColumn = new BooleanColumn("subject_to_blackout", nextColumnIndex++, "INTEGER");
    public static final Column<Integer> videoDurationColumn = new IntegerColumn("video_duration", nextColumnIndex++, "INTEGER");
    public static final Column<String> videoEscenicIdColumn = new StringColumn("video_escenic_id", nextColumnIndex++, "TEXT");

    public static final Uri COMMENTARY_URI = BaseContract.contentUri.buildUpon().appendPath("commentary").build();

    /**
     * Gives "created_date ASC", which sorts rows by created_date in ascending order.
     */
    public static final String defaultSortOrder = createdDateColumn.getColumnName() + " ASC";
}
