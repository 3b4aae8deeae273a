package com.tealium.a.a;

import java.util.Locale;

import org.json.JSONObject;

public class h_2 extends e_2 {

    /**
     * Item holding a double, compared by id and value.
     */
    private final double a;
    private volatile int b;

    public h_2(String id, double value) {
        super(id);

        this.a = value;
    }

    @Override
    public boolean equals(Object o) {
        boolean equal = false;
        if (o != null && h_2.class.equals(o.getClass())) {
            h_2 other = (h_2) o;
            // Compares the bits, as hashCode does, so NaN equals itself and 0.0 differs from -0.0.
            equal = a().equals(other.a()) && Double.doubleToLongBits(a) == Double.doubleToLongBits(other.a);
        }

        return equal;
    }

    @Override
    public int hashCode() {
        int hash = b;
        if (hash == 0) {
            hash = 17;
            hash = hash * 31 + a().hashCode();
            long doubleValue = Double.doubleToLongBits(a);
            // This is added rather than multiplied by 31.
            hash += (int) (doubleValue ^ (doubleValue >>> 32));
            b = hash;
        }

        return hash;
    }

    @Override
    public String toString() {
        return String.format(Locale.ROOT, "Metric : { id:%s, value:%f }", JSONObject.quote(a()), a);
    }
}
