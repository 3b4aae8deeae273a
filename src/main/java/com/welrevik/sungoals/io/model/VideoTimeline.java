/*
 * Reads each remaining cursor row into a Video through Video.populateFromCursor and appends it,
 * keeping cursor order.
 */
package com.welrevik.sungoals.io.model;

import android.database.Cursor;

public class VideoTimeline extends Timeline<Video> {
    @Override
    public void populateFromCursor(Cursor cursor) {
        while (cursor.moveToNext()) {
            Video video = Video.populateFromCursor(cursor);
            addTeaser(video);
        }
    }
}
