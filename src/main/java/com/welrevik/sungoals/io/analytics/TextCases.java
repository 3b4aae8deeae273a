/*
 * Names the case conversions sanitize can apply: upper, lower or none.
 */
package com.welrevik.sungoals.io.analytics;

public class TextCases {

    public enum TextCase {
        UPPERCASE,
        LOWERCASE,
        NONE
    }
}
