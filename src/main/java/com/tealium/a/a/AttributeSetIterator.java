/*
 * Walks an AttributeSet's array in index order by reading the set's array directly, and refuses
 * removal. Once past the end, both next and nextAttribute throw NoSuchElementException.
 */
package com.tealium.a.a;

import java.util.Iterator;
import java.util.NoSuchElementException;

class AttributeSetIterator implements Iterator {

    final AttributeSet set;
    private int index;

    AttributeSetIterator(AttributeSet set) {
        this.set = set;
        this.index = 0;
    }

    public Attribute nextAttribute() {
        if (hasNext()) {
            return set.attributes[index++];
        } else {
            throw new NoSuchElementException();
        }
    }

    @Override
    public boolean hasNext() {
        return index < set.attributes.length;
    }

    @Override
    public Object next() {
        return nextAttribute();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Removal is not supported.");
    }
}
