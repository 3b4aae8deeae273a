package com.tealium.a.a;

/**
 * Base for items keyed by a non-empty id; subclasses compare by id plus their own value.
 */
public abstract class e_2 {

    private final String a;

    public e_2(String id) {
        if (id == null || id.length() == 0)
            throw new IllegalArgumentException("id must be provided.");
        this.a = id;
    }

    public final String a() {
        return a;
    }
}
