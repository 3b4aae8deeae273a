package com.tealium.a.a;

import java.util.Locale;

import org.json.JSONObject;

public class i_2 extends e_2 {

    /**
     * Item whose value may be null; a null value only equals another null value.
     */
    private final String a;
    private volatile int b;

    public i_2(String id, String value) {
        super(id);

        this.a = value;
    }

    @Override
    public boolean equals(Object o) {
        boolean equal = false;
        if (o != null && i_2.class.equals(o.getClass())) {
            i_2 other = (i_2) o;
            if (a().equals(other.a())) {
                boolean valueNull = a == null;
                boolean otherValueNull = other.a == null;
                if (valueNull && otherValueNull) {
                    equal = true;
                } else if (!(valueNull ^ otherValueNull)) {
                    equal = a.equals(other.a);
                }
            }
        }

        return equal;
    }

    @Override
    public int hashCode() {
        int hash = b;
        if (hash == 0) {
            hash = 17;
            hash = hash * 31 + a().hashCode();
            // A null value adds nothing, so it hashes the same as the id term alone.
            if (a != null)
                hash = hash * 31 + a.hashCode();
            b = hash;
        }

        return hash;
    }

    @Override
    public String toString() {
        return String.format(Locale.ROOT, "Property : { id:%s, value:%s }", JSONObject.quote(a()), JSONObject.quote(a));
    }
}
