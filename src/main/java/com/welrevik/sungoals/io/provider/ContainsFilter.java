package com.welrevik.sungoals.io.provider;

import i.c.e_2;

/**
 * Keeps the keys that contain the given text.
 */
final class ContainsFilter implements e_2<String, Boolean> {
    private final String text;

    private ContainsFilter(String text) {
        this.text = text;
    }

    public static e_2 of(final String text) {
        return new ContainsFilter(text);
    }

    /**
     * Returns true when the key contains the text, as a substring test.
     */
    @Override
    public Boolean a(String key) {
        return AppPreferences.containsText(text, key);
    }
}
