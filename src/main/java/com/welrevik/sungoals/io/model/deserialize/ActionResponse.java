/*
 * Holds a delta response: entry identifiers to delete, payloads of type T to add, a purge flag and
 * URIs for newer and older pages. Subclasses fix T. Both lists start empty and stay non-null until
 * a setter replaces them.
 */
package com.welrevik.sungoals.io.model.deserialize;

import java.util.ArrayList;
import java.util.List;

public abstract class ActionResponse<T> {

    protected List<String> deleteList = new ArrayList<>();
    protected List<T> addList = new ArrayList<>();
    protected boolean purge;
    protected String newerUri;
    protected String olderUri;

    /**
     * Returns the live list, so a caller's changes alter this response.
     */
    public List<String> getDeleteList() {
        return deleteList;
    }

    public void setDeleteList(List<String> deleteList) {
        this.deleteList = deleteList;
    }

    public void addActionDelete(String entry) {
        this.deleteList.add(entry);
    }

    public List<T> getAddList() {
        return addList;
    }

    public void setAddList(List<T> addList) {
        this.addList = addList;
    }

    public void addPayload(T entry) {
        this.addList.add(entry);
    }

    public boolean hasPurge() {
        return purge;
    }

    public void setPurge(boolean purge) {
        this.purge = purge;
    }

    public String getNewerUri() {
        return newerUri;
    }

    public void setNewerUri(String newerUri) {
        this.newerUri = newerUri;
    }

    public String getOlderUri() {
        return olderUri;
    }

    public void setOlderUri(String olderUri) {
        this.olderUri = olderUri;
    }
}
