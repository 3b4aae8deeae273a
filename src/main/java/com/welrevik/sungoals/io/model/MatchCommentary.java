/*
 * Turns commentary rows from a database cursor into a timeline of typed payloads, keeping cursor
 * order and skipping rows whose type it does not handle.
 */
package com.welrevik.sungoals.io.model;

import android.database.Cursor;

import com.welrevik.sungoals.io.database.CommentaryContract;

public class MatchCommentary extends Timeline<Payload> {
    @Override
    public void populateFromCursor(Cursor cursor) {
        while (cursor.moveToNext()) {
            Payload commentary = buildPayloadFromCursor(cursor);
            if (commentary != null) {
                addTeaser(commentary);
            }
        }
    }

    private Payload buildPayloadFromCursor(Cursor cursor) {
        // The type column is located by the name CommentaryContract gives it, and its string value
        // decides which model parses the rest of the row.
        String type = cursor.getString(cursor.getColumnIndex(CommentaryContract.typeColumn.getColumnName()));
        switch (type) {
            // Both commentary types share the Comment parser; video rows use Video's match-feed
            // parser, and any other type returns null, which populateFromCursor drops.
            case Payload.MATCH_COMMENTARY_OBJECT:
            case Payload.PRE_MATCH_COMMENTARY:
                Payload<Comment> commentPayload = new Payload<>(type);
                commentPayload.setData(Comment.populateFromCursor(cursor));
                return commentPayload;
            case Payload.VIDEO_OBJECT:
                Payload<Video> videoPayload = new Payload<>(type);
                videoPayload.setData(Video.populateFromMatchFeedCursor(cursor));
                return videoPayload;
            default:
                return null;
        }
    }
}
