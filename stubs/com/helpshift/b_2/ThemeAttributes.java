package com.helpshift.b_2;

/**
 * Stand-in for the helpshift attribute table: the theme attribute ids that ThemeColors tints with,
 * here the framework's own colour attributes.
 */
public final class ThemeAttributes {
    public static final int e = android.R.attr.textColorPrimary;
    public static final int f = android.R.attr.textColorSecondary;
    public static final int g = android.R.attr.textColorTertiary;
    public static final int h = android.R.attr.colorAccent;
    public static final int i = android.R.attr.colorPrimary;
    public static final int j = android.R.attr.colorPrimaryDark;
    public static final int k = android.R.attr.colorForeground;
    public static final int l = android.R.attr.colorBackground;
    public static final int m = android.R.attr.colorControlNormal;
    public static final int n = android.R.attr.colorControlActivated;
    public static final int o = android.R.attr.colorControlHighlight;
    public static final int q = android.R.attr.colorButtonNormal;
    public static final int r = android.R.attr.textColorHint;

    private ThemeAttributes() {
    }
}
