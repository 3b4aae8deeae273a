package com.tealium.a.a;

import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

/**
 * Immutable set of items with unique ids, kept in the given order; null entries are skipped.
 */
public final class a_2<T extends e_2> implements Iterable<T> {

    final e_2[] a;

    private volatile int b = 0;

    public a_2() {
        a = new e_2[0];
    }

    public a_2(Collection<T> collection) {
        if (collection == null) {
            a = new e_2[0];
        } else {
            // Counting first sizes the array exactly, so null entries leave no gaps.
            int notNull = 0;
            for (T attr : collection) {
                if (attr != null)
                    notNull++;
            }

            Iterator<T> it = collection.iterator();
            a = new e_2[notNull];
            int i = 0;
            while (it.hasNext()) {
                T attr = it.next();
                if (attr != null) {
                    // Checks each new id against those already stored; a duplicate id throws even
                    // if the values differ.
                    for (int j = i - 1; j >= 0 && i > 0; j--) {
                        if (a[j].a().equals(attr.a())) {
                            throw new IllegalArgumentException("The provided collection is not valid. There are duplicate entries with the same ids.");
                        }
                    }
                    a[i++] = attr;
                }
            }
        }

        if (a == null) {
            throw new IllegalStateException(String.format(Locale.ROOT, "null attributes assigned from given collection: %s", collection));
        }
    }

    public boolean a(T attr) {
        return attr != null && a(attr.a());
    }

    public boolean a(String id) {
        boolean contains = false;
        // Linear scan; lookups cost O(n), which suits small sets.
        for (e_2 attr : a) {
            if (attr.a().equals(id)) {
                contains = true;
                break;
            }
        }

        return contains;
    }

    public T b(String id) {
        T value = null;
        for (T attr : this) {
            if (attr.a().equals(id)) {
                value = attr;
                break;
            }
        }

        return value;
    }

    /**
     * With a null or empty indent the output is one line, e.g. "[a,b]"; otherwise items are
     * indented twice over.
     */
    public String c(String indent) {
        Iterator<T> it = iterator();
        String newLine = System.getProperty("line.separator");
        if (indent == null || indent.length() == 0) {
            indent = newLine = "";
        }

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
        return c(null);
    }

    @Override
    public boolean equals(Object o) {
        boolean equal = false;
        if (o != null && o instanceof a_2<?>) {
            @SuppressWarnings("unchecked")
            a_2<T> set = (a_2<T>) o;
            // Same size plus each item found in the other set means equal regardless of order,
            // since ids are unique.
            if (a.length == set.a.length) {

                boolean contains = true;
                for (e_2 attr : a) {
                    boolean search = false;
                    for (e_2 otherAttr : set.a) {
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
        // Cached lazily; a real hash of 0 is just recomputed each time.
        int hash = b;
        if (hash == 0) {
            hash = 17;
            // Order-independent, matching equals()
            for (e_2 attr: a) {
                hash += attr.hashCode();
            }
            b = hash;
        }

        return hash;
    }

    @Override
    public Iterator<T> iterator() {
        return new b_2(this);
    }
}
