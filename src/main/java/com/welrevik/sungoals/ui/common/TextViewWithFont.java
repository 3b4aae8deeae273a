package com.welrevik.sungoals.ui.common;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import com.welrevik.sungoals.util.FontManager;
import com.welrevik.sungoals.util.TypefaceCache;

/**
 * A TextView that shows its text in one of the app's bundled fonts.
 */
public class TextViewWithFont extends TextView {

    public TextViewWithFont(Context context) {
        super(context);
    }

    /**
     * Sets the font named by key (see FontManager); when the font cannot be loaded the text keeps
     * its current typeface.
     */
    public static void setFontFamily(TextView textView, String key) {
        // Any TextView can be passed, not only this class. The font is loaded from the app's
        // assets at the path FontManager gives for key.
        Typeface typeface = TypefaceCache.load(textView.getContext().getAssets(), FontManager.getFontPath(key));
        if (typeface != null) {
            textView.setTypeface(typeface);
        }
    }
}
