package com.tealium.a.a;

import java.util.Locale;

import org.json.JSONObject;

/**
 * Item with a non-empty name; equality needs the same id and the same name.
 */
public final class c_2 extends e_2 {

    private final String a;
    private volatile int b;

    public c_2(String id, String name) {
        super(id);

        if (name == null || name.length() == 0)
            throw new IllegalArgumentException("name must be provided.");
        this.a = name;
    }

    @Override
    public boolean equals(Object o) {
        boolean equal = false;
        // An exact class match means subclasses never compare equal.
        if (o != null && c_2.class.equals(o.getClass())) {
            c_2 other = (c_2) o;
            equal = a().equals(other.a()) && a.equals(other.a);
        }

        return equal;
    }

    @Override
    public int hashCode() {
        // Lazily cached; the fields are final, so the value never changes once computed.
        int hash = b;
        if (hash == 0) {
            hash = 17;
            hash = hash * 31 + a().hashCode();
            hash = hash * 31 + a.hashCode();
            b = hash;
        }

        return hash;
    }

    @Override
    public String toString() {
        return String.format(Locale.ROOT, "Audience : { id:%s, name:%s }", JSONObject.quote(a()), JSONObject.quote(a));
    }
}
