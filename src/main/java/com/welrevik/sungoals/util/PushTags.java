package com.welrevik.sungoals.util;

import com.urbanairship.ab;
import com.urbanairship.push.l;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Utility class for handling Push/Segmentation tags.
 */
public class PushTags {
    /**
     * Re-apply all tags to the Urban Airship service.
     */
    public static void refreshTags() {
        // Takes a copy first, because the live tag set is about to be replaced.
        final l pushManager = ab.a().m();
        final Set<String> currentTags = new HashSet<>(pushManager.k());
        // Clearing and then setting again forces the full set to be sent, even when the tags have
        // not changed.
        pushManager.a(new HashSet<String>());
        pushManager.a(currentTags);
    }

    /**
     * Remove all tags from the Urban Airship service.
     */
    public static void clearTags() {
        final l pushManager = ab.a().m();

        // Empties the tag set, then clears a second value on the object returned by j().
        pushManager.a(Collections.<String>emptySet());
        pushManager.j().a(null);
    }
}
