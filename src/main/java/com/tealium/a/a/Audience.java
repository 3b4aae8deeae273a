/*
 * An attribute that carries a required non-empty name besides its id. Two audiences are equal only
 * when their class, id and name all match, and the hash combines id and name the same way. The
 * hash is cached after its first nonzero computation.
 */
package com.tealium.a.a;

import java.util.Locale;

import org.json.JSONObject;

public final class Audience extends Attribute {

    private final String name;
    private volatile int cachedHash;

    public Audience(String id, String name) {
        super(id);

        if (name == null || name.length() == 0)
            throw new IllegalArgumentException("name must be provided.");
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        boolean equal = false;
        // Requires the exact class, so an object of any other class is never equal.
        if (o != null && Audience.class.equals(o.getClass())) {
            Audience other = (Audience) o;
            equal = getId().equals(other.getId()) && name.equals(other.name);
        }

        return equal;
    }

    @Override
    public int hashCode() {
        int hash = cachedHash;
        if (hash == 0) {
            hash = 17;
            hash = hash * 31 + getId().hashCode();
            hash = hash * 31 + name.hashCode();
            cachedHash = hash;
        }

        return hash;
    }

    @Override
    public String toString() {
        // JSONObject.quote wraps each value in double quotes and escapes it, e.g. id a prints as
        // id:"a".
        return String.format(Locale.ROOT, "Audience : { id:%s, name:%s }", JSONObject.quote(getId()), JSONObject.quote(name));
    }
}
