/*
 * Resolves colour attributes against a context's current theme and tints drawables with them.
 * getThemeColor reads a single attribute through obtainStyledAttributes. Each numbered
 * tintDrawable variant fixes one ThemeAttributes id and passes it to the private tintDrawable,
 * which turns that attribute into a colour and applies it as a colour filter.
 */
package com.helpshift.i;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public class ThemeColors {
    static public int getThemeColor(Context context, int colorId) {
        int[] attrs = new int[] {colorId};
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs);

        // -1 is returned when the attribute is missing or is not a colour. As an ARGB int it
        // equals 0xFFFFFFFF, opaque white, so a missing attribute tints white.
        int themeColor = ta.getColor(0, -1);
        // The TypedArray goes back to the pool immediately after reading; it must not be touched
        // after recycle.
        ta.recycle();

        return themeColor;
    }

    static public void tintDrawable1(Context context, Drawable d) {
        // Each numbered variant only picks a different colour attribute from ThemeAttributes and
        // passes it to the shared tinting helper.
        tintDrawable(context, d, com.helpshift.b_2.ThemeAttributes.e);
    }

    static public void tintDrawable2(Context context, Drawable d) {
        tintDrawable(context, d, com.helpshift.b_2.ThemeAttributes.f);
    }

    static public void tintDrawable3(Context context, Drawable d) {
        tintDrawable(context, d, com.helpshift.b_2.ThemeAttributes.g);
    }

    static public void tintDrawable4(Context context, Drawable d) {
        tintDrawable(context, d, com.helpshift.b_2.ThemeAttributes.h);
    }

    static public void tintDrawable5(Context context, Drawable d) {
        tintDrawable(context, d, com.helpshift.b_2.ThemeAttributes.i);
    }

    static public void tintDrawable6(Context context, Drawable d) {
        tintDrawable(context, d, com.helpshift.b_2.ThemeAttributes.j);
    }

    static public void tintDrawable7(Context context, Drawable d) {
        tintDrawable(context, d, com.helpshift.b_2.ThemeAttributes.k);
    }

    static public void tintDrawable8(Context context, Drawable d) {
        tintDrawable(context, d, com.helpshift.b_2.ThemeAttributes.l);
    }

    static public void tintDrawable9(Context context, Drawable d) {
        tintDrawable(context, d, com.helpshift.b_2.ThemeAttributes.m);
    }

    static public void tintDrawable10(Context context, Drawable d) {
        tintDrawable(context, d, com.helpshift.b_2.ThemeAttributes.n);
    }

    static public void tintDrawable11(Context context, Drawable d) {
        tintDrawable(context, d, com.helpshift.b_2.ThemeAttributes.o);
    }

    static public void tintDrawable12(Context context, Drawable d) {
        tintDrawable(context, d, com.helpshift.b_2.ThemeAttributes.q);
    }

    static public void tintDrawable13(Context context, Drawable d) {
        tintDrawable(context, d, com.helpshift.b_2.ThemeAttributes.r);
    }

    static private void tintDrawable(Context context, Drawable d, int colorId) {
        if (d != null) {
            // SRC_ATOP keeps the drawable's alpha and replaces its colour, so transparent areas
            // stay transparent. A null drawable is skipped without error.
            d.setColorFilter(getThemeColor(context, colorId), PorterDuff.Mode.SRC_ATOP);
        }
    }
}
