/*
 * Base type for attributes, whose constructor rejects a null or empty id and keeps it fixed.
 */
package com.tealium.a.a;

public abstract class Attribute {

    private final String id;

    public Attribute(String id) {
        if (id == null || id.length() == 0)
            throw new IllegalArgumentException("id must be provided.");
        this.id = id;
    }

    public final String getId() {
        return id;
    }
}
