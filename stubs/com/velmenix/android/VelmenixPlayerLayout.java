package com.velmenix.android;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the video player view (a renderer, not rebuilt here). It draws a plain placeholder.
 */
public class VelmenixPlayerLayout extends FrameLayout {
    public VelmenixPlayerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }
}
