package com.urbanairship.push;

/**
 * Stand-in for the Urban Airship named user: the id this device is associated with, or null.
 */
public class NamedUser {
    private String id;

    public synchronized String getId() {
        return id;
    }

    public synchronized void setId(String id) {
        this.id = id;
    }
}
