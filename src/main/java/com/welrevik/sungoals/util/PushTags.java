package com.welrevik.sungoals.util;

import com.urbanairship.UAirship;
import com.urbanairship.push.PushManager;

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
        final PushManager pushManager = UAirship.shared().getPushManager();
        final Set<String> currentTags = new HashSet<>(pushManager.getTags());
        // Clearing and then setting again forces the full set to be sent, even when the tags have
        // not changed.
        pushManager.setTags(new HashSet<String>());
        pushManager.setTags(currentTags);
    }

    /**
     * Remove all tags from the Urban Airship service.
     */
    public static void clearTags() {
        final PushManager pushManager = UAirship.shared().getPushManager();

        // Empties the tag set, then clears the named user.
        pushManager.setTags(Collections.<String>emptySet());
        pushManager.getNamedUser().setId(null);
    }
}
