/*
 * An attribute pairing an id with a double value. Equality and hash both work on the value's bit
 * pattern, so they agree for NaN and signed zeros. The hash is cached once it is nonzero.
 */
package com.tealium.a.a;

import java.util.Locale;

import org.json.JSONObject;

public class Metric extends Attribute {

    private final double value;
    private volatile int cachedHash;

    public Metric(String id, double value) {
        super(id);

        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        boolean equal = false;
        if (o != null && Metric.class.equals(o.getClass())) {
            Metric other = (Metric) o;
            // Compares the bits, as hashCode does, so NaN equals itself and 0.0 differs from -0.0.
            equal = getId().equals(other.getId()) && Double.doubleToLongBits(value) == Double.doubleToLongBits(other.value);
        }

        return equal;
    }

    @Override
    public int hashCode() {
        int hash = cachedHash;
        if (hash == 0) {
            hash = 17;
            hash = hash * 31 + getId().hashCode();
            long doubleValue = Double.doubleToLongBits(value);
            // Folds the 64-bit pattern into 32 bits by XORing its high and low halves, as
            // Double.hashCode does.
            hash += (int) (doubleValue ^ (doubleValue >>> 32));
            cachedHash = hash;
        }

        return hash;
    }

    @Override
    public String toString() {
        // %f prints six decimals under Locale.ROOT, e.g. 2.5 shows as 2.500000, so very small
        // values can print as 0.000000.
        return String.format(Locale.ROOT, "Metric : { id:%s, value:%f }", JSONObject.quote(getId()), value);
    }
}
