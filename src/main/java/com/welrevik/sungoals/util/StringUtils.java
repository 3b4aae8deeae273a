/*
 * Null-coalescing helper: any non-null value, including an empty string, is returned unchanged.
 */
package com.welrevik.sungoals.util;

public class StringUtils {
    public static String valueOrDefault(final String value, final String defaultValue) {
        return value != null ? value : defaultValue;
    }
}
