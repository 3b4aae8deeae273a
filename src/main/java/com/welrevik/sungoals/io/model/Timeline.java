/*
 * Base for timelines: each subclass fills the shared teaser list from a cursor by calling
 * addTeaser once per kept row, and the list starts empty at construction.
 */
package com.welrevik.sungoals.io.model;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public abstract class Timeline<T> {

    private int adsFrequency;
    private List<T> teasers;

    {
        teasers = new ArrayList<>();
    }

    public abstract void populateFromCursor(Cursor cursor);

    public List<T> getTeasers() {
        return teasers;
    }

    /**
     * Replaces the list outright; later addTeaser calls append to whatever list was passed in.
     */
    public void setTeasers(List<T> teasers) {
        this.teasers = teasers;
    }

    public void addTeaser(T teaser) {
        this.teasers.add(teaser);
    }

}
