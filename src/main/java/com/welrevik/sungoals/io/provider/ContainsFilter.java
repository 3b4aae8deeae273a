package com.welrevik.sungoals.io.provider;

import rx.functions.Func1;

/**
 * Keeps the keys that hold the given text as a whole part.
 */
final class ContainsFilter implements Func1<String, Boolean> {
    private final String text;

    private ContainsFilter(String text) {
        this.text = text;
    }

    public static Func1 of(final String text) {
        return new ContainsFilter(text);
    }

    /**
     * Returns true when the text is a whole "_"-separated part of the key.
     */
    @Override
    public Boolean call(String key) {
        return AppPreferences.containsText(text, key);
    }
}
