/*
 * Attribute that pairs the inherited id with a String value that may be null. Equality, the cached
 * hash and the text form all handle a null value without calling methods on it.
 */
package com.tealium.a.a;

import java.util.Locale;

import org.json.JSONObject;

public class Property extends Attribute {

    private final String value;
    private volatile int cachedHash;

    public Property(String id, String value) {
        super(id);

        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        boolean equal = false;
        // The class is not final, but the exact class check means a subclass instance never equals
        // a Property.
        if (o != null && Property.class.equals(o.getClass())) {
            Property other = (Property) o;
            if (getId().equals(other.getId())) {
                boolean valueNull = value == null;
                boolean otherValueNull = other.value == null;
                // Two null values are equal. If exactly one is null, the XOR is true and equal
                // stays false. Only when both are non-null is String.equals called.
                if (valueNull && otherValueNull) {
                    equal = true;
                } else if (!(valueNull ^ otherValueNull)) {
                    equal = value.equals(other.value);
                }
            }
        }

        return equal;
    }

    @Override
    public int hashCode() {
        int hash = cachedHash;
        if (hash == 0) {
            hash = 17;
            hash = hash * 31 + getId().hashCode();
            // A null value adds nothing, so Property("a", null) hashes to 17*31 + 97 = 624.
            if (value != null)
                hash = hash * 31 + value.hashCode();
            cachedHash = hash;
        }

        return hash;
    }

    @Override
    public String toString() {
        // The id and the value are each JSON-quoted.
        return String.format(Locale.ROOT, "Property : { id:%s, value:%s }", JSONObject.quote(getId()), JSONObject.quote(value));
    }
}
