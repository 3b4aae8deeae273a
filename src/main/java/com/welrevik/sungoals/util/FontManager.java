/*
 * Maps a font key string to a font asset path. The public getFontPath finds the FontType whose key
 * matches, switches on it and returns that constant's path. A null or unknown key falls back to
 * the regular Aptifer Sans path. FontType pairs each key with a path under fonts/ and performs the
 * lookup with a linear scan.
 */
package com.welrevik.sungoals.util;

public class FontManager {

    /**
     * Reads the enum's private path field directly, which is allowed because FontType is nested in
     * this class.
     */
    private static String getFontPath(final FontType type) {
        return type.path;
    }

    public static String getFontPath(final String key) {
        final FontType fontType = FontType.fromKey(key);
        // fromKey returns null for unmatched keys, and a switch on null would throw, so the null
        // check comes first.
        if (fontType != null) {
            // Every case returns its own constant's path, so the switch gives the same result as
            // getFontPath(fontType).
            switch (fontType) {
                case APTIFER_SANS_BOLD:
                    return getFontPath(FontType.APTIFER_SANS_BOLD);
                case APTIFER_SANS_ITALIC:
                    return getFontPath(FontType.APTIFER_SANS_ITALIC);
                case APTIFER_SANS_MEDIUM:
                    return getFontPath(FontType.APTIFER_SANS_MEDIUM);
                case APTIFER_SANS_REGULAR:
                    return getFontPath(FontType.APTIFER_SANS_REGULAR);
                case APTIFER_SANS_SEMIBOLD:
                    return getFontPath(FontType.APTIFER_SANS_SEMIBOLD);
                case AVENIR_NEXT_CONDENSED:
                    return getFontPath(FontType.AVENIR_NEXT_CONDENSED);
                case AVENIR_NEXT_MEDIUM_CN:
                    return getFontPath(FontType.AVENIR_NEXT_MEDIUM_CN);
                case AVENIR_NEXT_MEDIUM_CONDENSED_ITALIC:
                    return getFontPath(FontType.AVENIR_NEXT_MEDIUM_CONDENSED_ITALIC);
                case NEO_SANS_BOLD:
                    return getFontPath(FontType.NEO_SANS_BOLD);
            }
        }
        // Reached for null or unknown keys; for example, "neo_sans_regular" yields
        // fonts/AptiferSansLTPro-Regular.otf.
        return getFontPath(FontType.APTIFER_SANS_REGULAR);
    }

    /**
     * Enum for all available fonts.
     */
    public enum FontType {
        APTIFER_SANS_BOLD("aptifer_sans_bold", "fonts/AptiferSansLTPro-Bold.otf"),
        APTIFER_SANS_ITALIC("aptifer_sans_italic", "fonts/AptiferSansLTPro-Italic.otf"),
        APTIFER_SANS_MEDIUM("aptifer_sans_medium", "fonts/AptiferSansLTPro-Medium.otf"),
        APTIFER_SANS_REGULAR("aptifer_sans_regular", "fonts/AptiferSansLTPro-Regular.otf"),
        APTIFER_SANS_SEMIBOLD("aptifer_sans_semibold", "fonts/AptiferSansLTPro-Semibold.otf"),
        AVENIR_NEXT_CONDENSED("avenir_next_condensed", "fonts/AvenirNextCondensed.ttf"),
        AVENIR_NEXT_MEDIUM_CN("avenir_next_medium_condensed", "fonts/AvenirNextLTPro-MediumCn.otf"),
        AVENIR_NEXT_MEDIUM_CONDENSED_ITALIC("avenir_next_medium_condensed_italic", "fonts/AvenirNextLTPro-MediumCondensedItalic.ttf"),
        NEO_SANS_BOLD("neo_sans_bold", "fonts/NeoSansPro-Bold.otf");

        private String key;
        private String path;

        FontType(String key, String path) {
            this.key = key;
            this.path = path;
        }

        public String getKey() {
            return key;
        }

        /**
         * Scans every constant with an exact, case-sensitive equals. A null key matches nothing
         * because getKey().equals(null) is false.
         */
        public static FontType fromKey(final String key) {
            for (FontType value : FontType.values()) {
                if (value.getKey().equals(key)) {
                    return value;
                }
            }
            return null;
        }
    }

}
