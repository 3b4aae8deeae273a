package com.welrevik.sungoals.app.di.modules;

import android.support.v4.app.FragmentActivity;

import com.welrevik.sungoals.AppMarker;

/**
 * The title is the only mutable field; it stays null until setTitle is called, so getTitle can
 * return null.
 */
public class TitledFragmentHolder {
    private final FragmentActivity fragment;
    private final AppMarker tracker;
    private String title;

    public TitledFragmentHolder(FragmentActivity fragment, AppMarker tracker) {
        this.fragment = fragment;
        this.tracker = tracker;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
