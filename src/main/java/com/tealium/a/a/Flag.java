/*
 * Immutable attribute that pairs the inherited id with a boolean. Equality covers both fields, the
 * hash is computed once and cached, and the text form does not depend on the locale.
 */
package com.tealium.a.a;

import java.util.Locale;

import org.json.JSONObject;

public final class Flag extends Attribute {

    private final boolean value;
    private volatile int cachedHash;

    public Flag(String id, boolean value) {
        super(id);

        this.value = value;
        this.cachedHash = 0;
    }

    @Override
    public boolean equals(Object o) {
        boolean equal = false;
        // The class must match exactly, so another attribute type with the same id never counts as
        // equal.
        if (o != null && Flag.class.equals(o.getClass())) {
            Flag other = (Flag) o;
            equal = getId().equals(other.getId()) && value == other.value;
        }

        return equal;
    }

    @Override
    public int hashCode() {
        int hash = cachedHash;
        // Zero marks the hash as not yet computed; racing threads write identical values.
        if (hash == 0) {
            hash = 17;
            hash = hash * 31 + getId().hashCode();
            // True adds 1 and false adds 0, so two flags that share an id differ in hash by
            // exactly 1.
            hash = hash * 31 + (value ? 1 : 0);
            cachedHash = hash;
        }

        return hash;
    }

    @Override
    public String toString() {
        // The id is JSON-quoted and the value prints as true or false.
        return String.format(Locale.ROOT, "Flag : { id:%s, value:%b }", JSONObject.quote(getId()), value);
    }
}
