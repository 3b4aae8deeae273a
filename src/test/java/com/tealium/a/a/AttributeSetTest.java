/*
 * Unit tests for the attribute set and its item types. They check that duplicate ids are refused,
 * that set equality ignores order and null entries, that items compare by class, id and value, and
 * that iteration follows insertion order.
 */
package com.tealium.a.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Iterator;
import java.util.NoSuchElementException;

import org.junit.Test;

public class AttributeSetTest {

    @Test(expected = IllegalArgumentException.class)
    public void duplicateIdsAreRefusedEvenWithOtherValues() {
        // The third item reuses the first item's id with a different value and still fails
        // construction, so ids must be unique across the whole list, not just adjacent ones.
        new AttributeSet<Attribute>(Arrays.asList(new Property("team", "Arsenal"), new Flag("push", true), new Property("team", "Chelsea")));
    }

    @Test
    public void equalityIgnoresOrderAndNullsButNotValues() {
        // The null entry does not count, so this three-element list builds a set equal to the
        // two-item reordered one, with the same hash.
        AttributeSet<Attribute> set = new AttributeSet<Attribute>(Arrays.asList(new Property("team", "Arsenal"), null, new Flag("push", true)));
        AttributeSet<Attribute> reordered = new AttributeSet<Attribute>(Arrays.asList(new Flag("push", true), new Property("team", "Arsenal")));
        AttributeSet<Attribute> otherValue = new AttributeSet<Attribute>(Arrays.asList(new Flag("push", false), new Property("team", "Arsenal")));

        assertEquals(set, reordered);
        assertEquals(set.hashCode(), reordered.hashCode());
        assertFalse(set.equals(otherValue));
        // contains accepts either an id or an item. A missing one gives false, and get gives null
        // for an unknown id.
        assertTrue(set.contains("push"));
        assertFalse(set.contains(new Property("missing", null)));
        assertNull(set.get("missing"));
    }

    @Test
    public void itemsCompareByClassIdAndValue() {
        assertEquals(new Property("a", null), new Property("a", null));
        assertFalse(new Property("a", null).equals(new Property("a", "x")));
        // Two metrics holding NaN are equal, so the value comparison treats NaN as equal to
        // itself, unlike ==.
        assertEquals(new Metric("a", Double.NaN), new Metric("a", Double.NaN));
        // The same id with a null value still differs across classes.
        assertFalse(new Badge("a").equals(new Property("a", null)));
        assertEquals(new Date("a", 5L).hashCode(), new Date("a", 5L).hashCode());
        assertFalse(new Audience("a", "fans").equals(new Audience("a", "others")));
    }

    @Test
    public void iteratorKeepsOrderAndEnds() {
        AttributeSet<Badge> set = new AttributeSet<Badge>(Arrays.asList(new Badge("x"), new Badge("y")));
        Iterator<Badge> it = set.iterator();

        assertEquals("x", it.next().getId());
        assertEquals("y", it.next().getId());
        assertFalse(it.hasNext());
        // The third next() must throw NoSuchElementException: returning from the catch passes the
        // test, and falling through fails it.
        try {
            it.next();
        } catch (NoSuchElementException expected) {
            return;
        }
        throw new AssertionError("iterator read past the end");
    }
}
