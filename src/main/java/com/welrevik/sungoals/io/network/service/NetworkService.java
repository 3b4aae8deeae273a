/*
 * Keeps one content-provider table filled for one edition from a paged timeline feed. Each fetch
 * runs the feed call and store on the io scheduler, then moves to the main thread, where only
 * errors are acted on. store turns a response's purge flag, delete list and add list into one
 * batch of provider operations and remembers the newer and older page URLs. refresh follows the
 * newer URL once one is known, and the timeline URL before that; loadMore follows the older URL.
 * Each fetch stops the previous request first.
 */
package com.welrevik.sungoals.io.network.service;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import com.welrevik.sungoals.io.model.Payload;
import com.welrevik.sungoals.io.model.deserialize.TimelineResponse;
import com.welrevik.sungoals.io.network.subscription.Subscribable;
import com.welrevik.sungoals.io.network.subscription.Subscriber;
import com.welrevik.sungoals.io.provider.BatchHelper;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Fetches a timeline feed and writes it into one table of an edition: the feed itself, its newer
 * page on refresh and its older page on load-more. Each response's purge, delete list and add list
 * are applied to the content provider; a failed fetch is reported to the subscriber.
 */
@SuppressWarnings("rawtypes")
public class NetworkService implements Subscribable {

    private final ContentResolver resolver;
    private final Uri table;
    private final String editionId;
    private final String timelineUrl;
    private final Func1<String, Observable<? extends TimelineResponse>> feed;
    private final Func1<Payload, ContentValues> rows;
    /**
     * subscribe sets this and unsubscribe clears it, and errors that arrive while it is null are
     * dropped.
     */
    private Subscriber subscriber;
    private Subscription request;
    /**
     * These paging URLs are kept between fetches: newerUri takes the place of timelineUrl for
     * refresh, and olderUri drives loadMore.
     */
    private String newerUri;
    private String olderUri;

    public NetworkService(ContentResolver resolver, Uri table, String editionId, String timelineUrl,
            Func1<String, Observable<? extends TimelineResponse>> feed, Func1<Payload, ContentValues> rows) {
        this.resolver = resolver;
        this.table = table;
        this.editionId = editionId;
        this.timelineUrl = timelineUrl;
        this.feed = feed;
        this.rows = rows;
    }

    @Override
    public void subscribe(Subscriber subscriber) {
        // The subscriber is stored before the first fetch starts, so an error from that fetch can
        // reach it.
        this.subscriber = subscriber;
        refresh();
    }

    @Override
    public void unsubscribe() {
        stop();
        subscriber = null;
    }

    @Override
    public void stop() {
        if (request != null) {
            request.unsubscribe();
            request = null;
        }
    }

    @Override
    public void refresh() {
        // The first call fetches timelineUrl. After a response that gives newer URL N, later
        // refreshes fetch N, and a response without a newer URL keeps N.
        fetch(newerUri != null ? newerUri : timelineUrl, false);
    }

    /**
     * Without an older page nothing is fetched, and the table's readers are told to read it again.
     */
    @Override
    public void loadMore() {
        if (olderUri != null) {
            fetch(olderUri, true);
        } else {
            resolver.notifyChange(table, null);
        }
    }

    private void fetch(String url, final boolean older) {
        // Stopping first unsubscribes any earlier request, so at most one request is subscribed at
        // a time.
        stop();
        // Because of subscribeOn, store runs on the io thread inside map, which keeps the database
        // writes off the main thread.
        request = feed.call(url)
                .map(response -> store(response, older))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> { }, this::reportError);
    }

    private void reportError(Throwable error) {
        if (subscriber != null) {
            subscriber.onError(error);
        }
    }

    private TimelineResponse store(TimelineResponse response, boolean older) {
        String[] edition = {editionId};
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        // The batch order is purge, then single deletes, then inserts. This way a purge clears the
        // edition's old rows without removing the rows added by the same response.
        if (response.hasPurge()) {
            operations.add(ContentProviderOperation.newDelete(table).withSelection("edition_id = ?", edition).build());
        }
        // The lists are raw, so each delete entry is cast to String and each add entry to Payload.
        // An entry of another type throws inside map and reaches reportError.
        for (Object uri : response.getDeleteList()) {
            operations.add(ContentProviderOperation.newDelete(table).withSelection("uri = ?", new String[] {(String) uri}).build());
        }
        for (Object payload : response.getAddList()) {
            ContentValues values = rows.call((Payload) payload);
            // edition_id is put after the row mapper runs, so it overrides any value the mapper
            // set and ties the row to the purge selection.
            values.put("edition_id", editionId);
            operations.add(ContentProviderOperation.newInsert(table).withValues(values).build());
        }
        try {
            BatchHelper.applyOperations(resolver, operations);
        } catch (Exception e) {
            // Exceptions.propagate turns a checked exception into a RuntimeException, so the
            // failure leaves map and reaches onError.
            throw Exceptions.propagate(e);
        }
        // An older page replaces olderUri outright, so a page without an older URL ends paging,
        // and loadMore then only notifies. A refresh sets olderUri only when none is known, so
        // refreshing does not rewind paging.
        if (older) {
            olderUri = response.getOlderUri();
        } else {
            if (response.getNewerUri() != null) {
                newerUri = response.getNewerUri();
            }
            if (olderUri == null) {
                olderUri = response.getOlderUri();
            }
        }
        // Readers are notified once, after the whole batch has been applied.
        resolver.notifyChange(table, null);
        return response;
    }
}
