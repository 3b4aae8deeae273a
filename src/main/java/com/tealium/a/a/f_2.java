package com.tealium.a.a;

import java.util.Locale;

import org.json.JSONObject;

/**
 * Item holding a millisecond timestamp; equality needs the same id and the exact same value.
 */
public final class f_2 extends e_2 {

    private final long a;
    private volatile int b;

    public f_2(String id, long timestampMs) {
        super(id);
        this.a = timestampMs;
    }

    @Override
    public boolean equals(Object o) {
        boolean equal = false;
        if (o != null && f_2.class.equals(o.getClass())) {
            f_2 other = (f_2) o;
            equal = a().equals(other.a()) && a == other.a;
        }

        return equal;
    }

    @Override
    public int hashCode() {
        int hash = b;
        if (hash == 0) {
            hash = 17;
            hash = hash * 31 + a().hashCode();
            // Folds the high and low 32 bits together, as Long.hashCode does.
            hash = hash * 31 + (int) (a ^ a >>> 32);
            b = hash;
        }

        return hash;
    }

    @Override
    public String toString() {
        return String.format(Locale.ROOT, "Date : { id:%s, timestamp_ms:%d }", JSONObject.quote(a()), a);
    }
}
