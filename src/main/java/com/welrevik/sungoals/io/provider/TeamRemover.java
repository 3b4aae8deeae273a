package com.welrevik.sungoals.io.provider;

import i.c.b_2;

/**
 * Removes each key it gets from the given preferences.
 */
final class TeamRemover implements b_2<String> {
    private final AppPreferences preferences;

    private TeamRemover(AppPreferences preferences) {
        this.preferences = preferences;
    }

    public static b_2 create(AppPreferences preferences) {
        return new TeamRemover(preferences);
    }

    /**
     * Each key is removed in its own apply.
     */
    @Override
    public void call(String key) {
        preferences.removeKey(key);
    }
}
