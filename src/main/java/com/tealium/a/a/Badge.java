/*
 * An attribute identified by its id alone: equality needs the same class and id, the hash is 17 *
 * 31 plus the id's hash, cached once computed, and toString quotes the id.
 */
package com.tealium.a.a;

import java.util.Locale;

import org.json.JSONObject;

public final class Badge extends Attribute {

    private volatile int cachedHash = 0;

    public Badge(String id) {
        super(id);
    }

    @Override
    public boolean equals(Object o) {
        return o != null && Badge.class.equals(o.getClass()) ? getId().equals(((Badge) o).getId()) : false;
    }

    @Override
    public int hashCode() {
        int hash = cachedHash;
        if (hash == 0) {
            hash = 17;
            hash = hash * 31 + getId().hashCode();
            cachedHash = hash;
        }

        return hash;
    }

    @Override
    public String toString() {
        return String.format(Locale.ROOT, "Badge : { id:%s }", JSONObject.quote(getId()));
    }
}
