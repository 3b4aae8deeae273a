/*
 * Sets a TextView's text with one underline spanning the whole string, starting from either a
 * string or a string resource id.
 */
package com.welrevik.sungoals.util;

import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

public class UnderlineUtils {
    public final static char[] delimiters = new char[]{' ', '('};

    public static void setUnderlinedText(TextView textView, int teamNameRes) {
        setUnderlinedText(textView, textView.getResources().getString(teamNameRes));
    }

    public static void setUnderlinedText(TextView tv, String text) {
        SpannableString spanString = new SpannableString(text);
        // The span runs from 0 to length, so "A (B)" has all 5 characters underlined.
        spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);

        tv.setText(spanString);
    }
}
