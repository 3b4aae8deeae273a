package com.tealium.a.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Iterator;
import java.util.NoSuchElementException;

import org.junit.Test;

public class ItemSetTest {

    @Test(expected = IllegalArgumentException.class)
    public void duplicateIdsAreRefusedEvenWithOtherValues() {
        new a_2<e_2>(Arrays.asList(new i_2("team", "Arsenal"), new g_2("push", true), new i_2("team", "Chelsea")));
    }

    @Test
    public void equalityIgnoresOrderAndNullsButNotValues() {
        a_2<e_2> set = new a_2<e_2>(Arrays.asList(new i_2("team", "Arsenal"), null, new g_2("push", true)));
        a_2<e_2> reordered = new a_2<e_2>(Arrays.asList(new g_2("push", true), new i_2("team", "Arsenal")));
        a_2<e_2> otherValue = new a_2<e_2>(Arrays.asList(new g_2("push", false), new i_2("team", "Arsenal")));

        assertEquals(set, reordered);
        assertEquals(set.hashCode(), reordered.hashCode());
        assertFalse(set.equals(otherValue));
        assertTrue(set.a("push"));
        assertFalse(set.a(new i_2("missing", null)));
        assertNull(set.b("missing"));
    }

    @Test
    public void itemsCompareByClassIdAndValue() {
        assertEquals(new i_2("a", null), new i_2("a", null));
        assertFalse(new i_2("a", null).equals(new i_2("a", "x")));
        assertEquals(new h_2("a", Double.NaN), new h_2("a", Double.NaN));
        assertFalse(new d_2("a").equals(new i_2("a", null)));
        assertEquals(new f_2("a", 5L).hashCode(), new f_2("a", 5L).hashCode());
        assertFalse(new c_2("a", "fans").equals(new c_2("a", "others")));
    }

    @Test
    public void iteratorKeepsOrderAndEnds() {
        a_2<d_2> set = new a_2<d_2>(Arrays.asList(new d_2("x"), new d_2("y")));
        Iterator<d_2> it = set.iterator();

        assertEquals("x", it.next().a());
        assertEquals("y", it.next().a());
        assertFalse(it.hasNext());
        try {
            it.next();
        } catch (NoSuchElementException expected) {
            return;
        }
        throw new AssertionError("iterator read past the end");
    }
}
