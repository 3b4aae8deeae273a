/*
 * Keeps a timeline in step with one content provider table for one edition. load stores the
 * listener, watches the table URI and runs a first read, and every change notice starts a new
 * read. Reads run on the io scheduler and results reach the listener on the main thread. release
 * stops the watching and drops the listener.
 */
package com.welrevik.sungoals.io.cache.service;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.welrevik.sungoals.io.model.Timeline;
import com.welrevik.sungoals.io.timeline.TimelineListener;
import com.welrevik.sungoals.io.timeline.TimelineLoader;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

/**
 * Reads an edition's rows of one table in the contract's order into a timeline, reports it to its
 * listener, and reads again whenever the rows change.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class CacheService implements TimelineLoader {

    private final ContentResolver resolver;
    private final Uri table;
    private final String editionId;
    private final String sortOrder;
    // Called once per read, so each result is a new timeline object.
    private final Func0<? extends Timeline> timelines;
    // The handler is on the main looper, so onChange, and the query it starts, run on the main
    // thread.
    private final ContentObserver observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
        @Override public void onChange(boolean selfChange) {
            query();
        }
    };
    private TimelineListener listener;
    private Subscription query;

    public CacheService(ContentResolver resolver, Uri table, String editionId, String sortOrder, Func0<? extends Timeline> timelines) {
        this.resolver = resolver;
        this.table = table;
        this.editionId = editionId;
        this.sortOrder = sortOrder;
        this.timelines = timelines;
    }

    @Override
    public void load(TimelineListener listener) {
        // The listener is set before the first query so that the first result has somewhere to go.
        this.listener = listener;
        // false means only changes notified for this exact URI trigger a reread, not changes to
        // URIs below it.
        resolver.registerContentObserver(table, false, observer);
        query();
    }

    private void query() {
        // Cancels the previous read so its older result cannot reach the listener once a newer
        // read has begun.
        if (query != null) {
            query.unsubscribe();
        }
        // defer delays read() until subscription, so it runs on the io thread rather than on the
        // caller's thread.
        query = Observable.defer(() -> Observable.just(read()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(timeline -> {
                    // Drops a result that arrives when no listener is set.
                    if (listener != null) {
                        listener.onTimelineLoaded(timeline);
                    }
                });
    }

    private Timeline read() {
        // Selects only rows whose edition_id equals this edition, ordered by the given sort order.
        Cursor cursor = resolver.query(table, null, "edition_id = ?", new String[] {editionId}, sortOrder);
        try {
            Timeline timeline = timelines.call();
            timeline.populateFromCursor(cursor);
            return timeline;
        } finally {
            // The cursor is closed even when creating or filling the timeline throws.
            cursor.close();
        }
    }

    @Override
    public void release() {
        resolver.unregisterContentObserver(observer);
        if (query != null) {
            query.unsubscribe();
        }
        // Cleared last, after unsubscribing, so no later result is delivered.
        listener = null;
    }
}
