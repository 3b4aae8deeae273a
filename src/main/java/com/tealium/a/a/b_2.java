package com.tealium.a.a;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks the backing array in order; it is read-only.
 */
class b_2 implements Iterator {

    final a_2 a;
    private int b;

    b_2(a_2 set) {
        this.a = set;
        this.b = 0;
    }

    public e_2 a() {
        if (hasNext()) {
            // Throws instead of reading past the end, as Iterator requires.
            return a.a[b++];
        } else {
            throw new NoSuchElementException();
        }
    }

    @Override
    public boolean hasNext() {
        return b < a.a.length;
    }

    @Override
    public Object next() {
        return a();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Removal is not supported.");
    }
}
