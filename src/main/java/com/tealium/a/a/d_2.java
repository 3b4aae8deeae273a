package com.tealium.a.a;

import java.util.Locale;

import org.json.JSONObject;

/**
 * Item with only an id; two instances are equal when their ids match.
 */
public final class d_2 extends e_2 {

    private volatile int a = 0;

    public d_2(String id) {
        super(id);
    }

    @Override
    public boolean equals(Object o) {
        return o != null && d_2.class.equals(o.getClass()) ? a().equals(((d_2) o).a()) : false;
    }

    @Override
    public int hashCode() {
        // Zero means not yet computed; if the real hash is 0 it is recomputed each time, which
        // still gives the right result.
        int hash = a;
        if (hash == 0) {
            hash = 17;
            hash = hash * 31 + a().hashCode();
            a = hash;
        }

        return hash;
    }

    @Override
    public String toString() {
        return String.format(Locale.ROOT, "Badge : { id:%s }", JSONObject.quote(a()));
    }
}
