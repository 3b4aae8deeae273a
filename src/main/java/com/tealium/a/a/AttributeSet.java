/*
 * Holds a fixed-size array of attributes built once from a collection, with null entries dropped,
 * order kept and duplicate ids rejected. Lookups by id scan the array linearly. Iteration goes
 * through AttributeSetIterator, which reads the package-visible array directly. Equality ignores
 * order and compares elements with their own equals. The hash sums element hashes so that it
 * agrees with equality.
 */
package com.tealium.a.a;

import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

public final class AttributeSet<T extends Attribute> implements Iterable<T> {

    /**
     * Package-visible so that AttributeSetIterator can index it. It holds no nulls, and no two
     * entries share an id.
     */
    final Attribute[] attributes;

    /**
     * Zero means not yet computed, so a set whose real hash is zero recomputes it on every call.
     */
    private volatile int cachedHash = 0;

    public AttributeSet() {
        attributes = new Attribute[0];
    }

    public AttributeSet(Collection<T> collection) {
        if (collection == null) {
            attributes = new Attribute[0];
        } else {
            // A first pass counts non-null entries so the array is sized exactly, e.g. [a, null,
            // b] gives length 2.
            int notNull = 0;
            for (T attr : collection) {
                if (attr != null)
                    notNull++;
            }

            Iterator<T> it = collection.iterator();
            attributes = new Attribute[notNull];
            int i = 0;
            while (it.hasNext()) {
                T attr = it.next();
                if (attr != null) {
                    // Checks the new id against each entry already placed, so a repeated id throws
                    // even when the two elements differ in other fields.
                    for (int j = i - 1; j >= 0 && i > 0; j--) {
                        if (attributes[j].getId().equals(attr.getId())) {
                            throw new IllegalArgumentException("The provided collection is not valid. There are duplicate entries with the same ids.");
                        }
                    }
                    attributes[i++] = attr;
                }
            }
        }

        if (attributes == null) {
            throw new IllegalStateException(String.format(Locale.ROOT, "null attributes assigned from given collection: %s", collection));
        }
    }

    public boolean contains(T attr) {
        return attr != null && contains(attr.getId());
    }

    public boolean contains(String id) {
        boolean contains = false;
        for (Attribute attr : attributes) {
            // Uses equals on the stored id, so a null id never matches and the result is false.
            if (attr.getId().equals(id)) {
                contains = true;
                break;
            }
        }

        return contains;
    }

    public T get(String id) {
        T value = null;
        // Scans in array order through the iterator and returns null when no element has the id.
        for (T attr : this) {
            if (attr.getId().equals(id)) {
                value = attr;
                break;
            }
        }

        return value;
    }

    public String toString(String indent) {
        Iterator<T> it = iterator();
        String newLine = System.getProperty("line.separator");
        // With no indent the line separator is also cleared, giving a single-line form such as
        // [A,B] with no padding.
        if (indent == null || indent.length() == 0) {
            indent = newLine = "";
        }

        // Elements are padded with twice the indent, so they sit one level deeper than the closing
        // bracket.
        String tab = indent + indent;

        StringBuilder builder = new StringBuilder("[").append(newLine);
        while (it.hasNext()) {
            builder.append(tab).append(it.next().toString());
            if (it.hasNext()) {
                builder.append(',');
            }
            builder.append(newLine);
        }

        builder.append(indent).append(']');

        return builder.toString();
    }

    @Override
    public String toString() {
        return toString(null);
    }

    @Override
    public boolean equals(Object o) {
        boolean equal = false;
        if (o != null && o instanceof AttributeSet<?>) {
            @SuppressWarnings("unchecked")
            AttributeSet<T> set = (AttributeSet<T>) o;
            // Equal sizes plus each element having an equal in the other set make the sets equal,
            // whatever their order.
            if (attributes.length == set.attributes.length) {

                boolean contains = true;
                for (Attribute attr : attributes) {
                    boolean search = false;
                    for (Attribute otherAttr : set.attributes) {
                        if (attr.equals(otherAttr)) {
                            search = true;
                            break;
                        }
                    }

                    if (!search) {
                        contains = false;
                        break;
                    }
                }

                equal = contains;
            }
        }
        return equal;
    }

    @Override
    public int hashCode() {
        int hash = cachedHash;
        if (hash == 0) {
            hash = 17;
            // Order-independent, matching equals()
            for (Attribute attr: attributes) {
                // E.g. elements hashing to 5 and 8 give 17 + 5 + 8 = 30.
                hash += attr.hashCode();
            }
            cachedHash = hash;
        }

        return hash;
    }

    @Override
    public Iterator<T> iterator() {
        return new AttributeSetIterator(this);
    }
}
