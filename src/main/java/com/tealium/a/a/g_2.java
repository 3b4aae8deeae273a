package com.tealium.a.a;

import java.util.Locale;

import org.json.JSONObject;

public final class g_2 extends e_2 {

    /**
     * Item holding a boolean value, compared by id and value.
     */
    private final boolean a;
    private volatile int b;

    public g_2(String id, boolean value) {
        super(id);

        this.a = value;
        this.b = 0;
    }

    @Override
    public boolean equals(Object o) {
        boolean equal = false;
        if (o != null && g_2.class.equals(o.getClass())) {
            g_2 other = (g_2) o;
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
            // True adds 1 and false adds 0 after the id hash has been multiplied by 31.
            hash = hash * 31 + (a ? 1 : 0);
            b = hash;
        }

        return hash;
    }

    @Override
    public String toString() {
        return String.format(Locale.ROOT, "Flag : { id:%s, value:%b }", JSONObject.quote(a()), a);
    }
}
