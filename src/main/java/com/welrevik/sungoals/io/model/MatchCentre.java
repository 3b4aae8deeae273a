/*
 * Builds a match-centre timeline by turning every remaining cursor row into a Fixscore and
 * appending it in cursor order.
 */
package com.welrevik.sungoals.io.model;

import android.database.Cursor;

import com.welrevik.sungoals.io.model.deserialize.Fixscore;

public class MatchCentre extends Timeline<Fixscore> {
    @Override
    public void populateFromCursor(Cursor cursor) {
        while (cursor.moveToNext()) {
            addTeaser(Fixscore.populateFromCursor(cursor));
        }
    }
}
