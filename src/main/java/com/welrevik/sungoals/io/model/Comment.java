/*
 * Holds one commentary entry for a match: its uri, edition, event type, text and minute. Gson can
 * fill it from JSON, with the keys event_type and comment_text mapped onto eventType and text by
 * SerializedName. populateFromCursor builds it from a database row using the CommentaryContract
 * columns instead. The EVENT_ constants and PRE_MATCH name event type strings as plain text.
 */
package com.welrevik.sungoals.io.model;

import android.database.Cursor;

import com.google.gson.annotations.SerializedName;
import com.welrevik.sungoals.io.database.CommentaryContract;

public class Comment {

    public static final String PRE_MATCH = "pre match";
    public static final String EVENT_PRE_KICK_OFF = "pre kick off";
    public static final String EVENT_LINEUP = "lineup";
    public static final String EVENT_KICK_OFF = "kick off";
    public static final String EVENT_GOAL = "goal";
    public static final String EVENT_OWN_GOAL = "own goal";
    public static final String EVENT_PENALTY = "penalty";
    public static final String EVENT_PENALTY_MISSED = "penalty missed";
    public static final String EVENT_PENALTY_SAVED = "penalty saved";
    public static final String EVENT_RED_CARD = "red card";
    public static final String EVENT_SECOND_YELLOW_CARD = "secondyellow card";
    public static final String EVENT_HALF_TIME = "half time";
    public static final String EVENT_SECOND_HALF = "second half";
    public static final String EVENT_FULL_TIME = "full time";
    public static final String EVENT_END_OF_MATCH = "end of match";
    public static final String EVENT_PENALTIES_START = "penalty shootout";
    public static final String EVENT_PENALTIES_END = "end of penalties";
    public static final String EVENT_EXTRA_TIME_KICKOFF = "extra time kick off";
    public static final String EVENT_EXTRA_TIME_HALF_TIME = "extra time half time";
    public static final String EVENT_EXTRA_TIME_SECOND_HALF = "extra time second half";
    public static final String EVENT_EXTRA_TIME_FULL_TIME = "extra time full time";

    /**
     * uri and edition carry no SerializedName, so Gson matches them to JSON keys of the same
     * names.
     */
    private String uri;
    private String edition;

    @SerializedName("event_type")
    private String eventType;

    @SerializedName("comment_text")
    private String text;

    /**
     * Because this is a primitive, it is 0 until set, including when the JSON has no minute key.
     */
    private int minute;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getEdition() {
        return edition;
    }

    public void setEdition(String edition) {
        this.edition = edition;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    /**
     * Reads only the row the cursor is on and never moves the cursor, so the caller must position
     * it before each call. ArticleTimeline, for comparison, calls moveToNext before reading each
     * row.
     */
    public static Comment populateFromCursor(Cursor cursor) {

        Comment comment = new Comment();

        // Fills each field from its CommentaryContract column, so the field values come from the
        // current row.
        comment.setUri(CommentaryContract.uriColumn.getValue(cursor));
        comment.setEdition(CommentaryContract.editionIdColumn.getValue(cursor));

        comment.setEventType(CommentaryContract.eventTypeColumn.getValue(cursor));
        comment.setText(CommentaryContract.commentTextColumn.getValue(cursor));
        comment.setMinute(CommentaryContract.minuteColumn.getValue(cursor));

        return comment;
    }

}
