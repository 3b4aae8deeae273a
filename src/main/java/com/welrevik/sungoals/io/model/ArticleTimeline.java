/*
 * Fills a timeline of articles by reading each remaining cursor row as one Article.
 */
package com.welrevik.sungoals.io.model;

import android.database.Cursor;

public class ArticleTimeline extends Timeline<Article> {

    @Override
    public void populateFromCursor(Cursor cursor) {
        while (cursor.moveToNext()) {
            addTeaser(Article.getArticle(cursor));
        }
    }
}
