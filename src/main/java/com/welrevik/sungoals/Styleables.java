package com.welrevik.sungoals;

/**
 * The styleables the custom views read, as aapt generates them from res/values/attrs.xml.
 */
public final class Styleables {

    public static final class Styleable {
        /**
         * This is the same array object as the generated R.styleable entry, not a copy.
         */
        public static final int[] DashboardWidgetView = R.styleable.DashboardWidgetView;
    }
}
