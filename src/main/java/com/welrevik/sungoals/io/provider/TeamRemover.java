/*
 * An RxJava callback created for each removal run. It deletes every key the filtered stream emits
 * from the AppPreferences it wraps, applying each delete separately.
 */
package com.welrevik.sungoals.io.provider;

import rx.functions.Action1;

final class TeamRemover implements Action1<String> {
    private final AppPreferences preferences;

    private TeamRemover(AppPreferences preferences) {
        this.preferences = preferences;
    }

    public static Action1 create(AppPreferences preferences) {
        return new TeamRemover(preferences);
    }

    @Override
    public void call(String key) {
        preferences.removeKey(key);
    }
}
