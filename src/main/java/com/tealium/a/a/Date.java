/*
 * Immutable attribute that pairs the inherited id with a long timestamp. It gives value equality,
 * a lazily cached hash and a text form that does not depend on the locale.
 */
package com.tealium.a.a;

import java.util.Locale;

import org.json.JSONObject;

public final class Date extends Attribute {

    private final long timestampMs;
    private volatile int cachedHash;

    public Date(String id, long timestampMs) {
        super(id);
        this.timestampMs = timestampMs;
    }

    @Override
    public boolean equals(Object o) {
        boolean equal = false;
        // The class must match exactly, so any other Attribute type with the same id and number is
        // never equal.
        if (o != null && Date.class.equals(o.getClass())) {
            Date other = (Date) o;
            equal = getId().equals(other.getId()) && timestampMs == other.timestampMs;
        }

        return equal;
    }

    @Override
    public int hashCode() {
        int hash = cachedHash;
        // Zero means the hash has not been computed yet. A hash that works out to 0 is recomputed
        // on each call. Racing threads all write the same value, so no lock is needed.
        if (hash == 0) {
            hash = 17;
            hash = hash * 31 + getId().hashCode();
            // Folds the high and low 32 bits of the long together; a timestamp of 1 adds 1.
            hash = hash * 31 + (int) (timestampMs ^ timestampMs >>> 32);
            cachedHash = hash;
        }

        return hash;
    }

    @Override
    public String toString() {
        // Locale.ROOT keeps the digits ASCII on any device locale, and the id is quoted as a JSON
        // string.
        return String.format(Locale.ROOT, "Date : { id:%s, timestamp_ms:%d }", JSONObject.quote(getId()), timestampMs);
    }
}
