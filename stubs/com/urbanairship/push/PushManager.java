package com.urbanairship.push;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the Urban Airship push manager: keeps the device's tag set and named user in
 * memory.
 */
public class PushManager {
    private final Set<String> tags = new HashSet<>();
    private final NamedUser namedUser = new NamedUser();

    public synchronized Set<String> getTags() {
        return Collections.unmodifiableSet(new HashSet<>(tags));
    }

    public synchronized void setTags(Set<String> tags) {
        this.tags.clear();
        this.tags.addAll(tags);
    }

    public NamedUser getNamedUser() {
        return namedUser;
    }
}
