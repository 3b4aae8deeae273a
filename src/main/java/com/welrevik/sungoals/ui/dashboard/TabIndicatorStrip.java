/*
 * Draws a selection underline beneath the child tabs of a horizontal row, plus a full-width bottom
 * border. A caller passes the current page and scroll fraction through setScrollPosition, and each
 * change triggers a redraw. In that redraw, onDraw picks the indicator colour from the custom
 * colorizer if one is set, otherwise from the built-in palette. While a scroll is in progress, the
 * underline's edges and colour are interpolated between the selected tab and the next one.
 */
package com.welrevik.sungoals.ui.dashboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Row of tabs that draws a colored indicator under the selected tab and a border along the bottom edge.
 */
class TabIndicatorStrip extends LinearLayout {

    /**
     * Computed as 0 times density, so it is 0 px and the border rectangle drawn last in onDraw has
     * zero height.
     */
    private final int bottomBorderThickness;
    private final Paint bottomBorderPaint;

    private final int selectedIndicatorThickness;
    private final Paint selectedIndicatorPaint;

    /**
     * Theme foreground colour with alpha 38 (0.15 × 255 truncated), used as the bottom border
     * colour.
     */
    private final int dividerColor;

    /**
     * Fallback palette that onDraw uses whenever customColorizer is null.
     */
    private final ColorPalette defaultColorizer;
    /**
     * Takes precedence over defaultColorizer in onDraw while it is non-null.
     */
    private SlidingTabLayout.TabColorizer customColorizer;

    private int selectedPosition;
    /**
     * Fraction of the way from selectedPosition toward the next tab; 0 means the indicator sits
     * exactly under selectedPosition.
     */
    private float positionOffset;

    TabIndicatorStrip(Context context) {
        this(context, null);
    }

    TabIndicatorStrip(Context context, AttributeSet attrs) {
        super(context, attrs);

        // A LinearLayout skips onDraw by default; without this the indicator and border would
        // never be drawn.
        setWillNotDraw(false);

        final float density = getResources().getDisplayMetrics().density;

        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorForeground,
                outValue, true);
        // Resolving with references followed leaves the colour value itself in data.
        final int themeForegroundColor = outValue.data;
        dividerColor = withAlpha(themeForegroundColor, (byte) (0.15f * 255));

        defaultColorizer = new ColorPalette();
        // Single default colour until setSelectedIndicatorColors replaces it.
        defaultColorizer.setColors(0xFF33B5E5);

        bottomBorderThickness = (int) (0f * density);
        bottomBorderPaint = new Paint();
        bottomBorderPaint.setColor(dividerColor);

        // 3 dp converted to pixels, e.g. 9 px at density 3.0.
        selectedIndicatorThickness = (int) (3f * density);
        selectedIndicatorPaint = new Paint();
    }

    void setCustomTabColorizer(SlidingTabLayout.TabColorizer customTabColorizer) {
        customColorizer = customTabColorizer;
        invalidate();
    }

    void setSelectedIndicatorColors(int... colors) {
        // Make sure that the custom colorizer is removed
        customColorizer = null;
        // The array is stored as given and cycled by position in ColorPalette.
        defaultColorizer.setColors(colors);
        invalidate();
    }

    void setScrollPosition(int position, float positionOffset) {
        selectedPosition = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final int height = getHeight();
        final int childCount = getChildCount();
        final SlidingTabLayout.TabColorizer tabColorizer = customColorizer != null
                ? customColorizer
                : defaultColorizer;

        // Thick colored underline below the current selection
        if (childCount > 0) {
            View selectedTitle = getChildAt(selectedPosition);
            int left = selectedTitle.getLeft();
            int right = selectedTitle.getRight();
            int color = tabColorizer.getIndicatorColor(selectedPosition);

            // Interpolation only runs mid-scroll and when a next tab exists, so the last tab never
            // reads a following child.
            if (positionOffset > 0f && selectedPosition < (getChildCount() - 1)) {
                int nextColor = tabColorizer.getIndicatorColor(selectedPosition + 1);
                if (color != nextColor) {
                    // The argument order makes offset 0 yield the current colour and offset 1 the
                    // next colour.
                    color = blendColors(nextColor, color, positionOffset);
                }

                // Draw the selection partway between the tabs
                View nextTitle = getChildAt(selectedPosition + 1);
                // Linear interpolation of the edges: at offset 0.5, with left 0 and next left 200,
                // left becomes 100.
                left = (int) (positionOffset * nextTitle.getLeft() +
                        (1.0f - positionOffset) * left);
                right = (int) (positionOffset * nextTitle.getRight() +
                        (1.0f - positionOffset) * right);
            }

            selectedIndicatorPaint.setColor(color);

            // The indicator occupies the bottom selectedIndicatorThickness pixels of the strip.
            canvas.drawRect(left, height - selectedIndicatorThickness, right,
                    height, selectedIndicatorPaint);
        }

        // Thin underline along the entire bottom edge
        canvas.drawRect(0, height - bottomBorderThickness, getWidth(), height, bottomBorderPaint);
    }

    /**
     * Set the alpha value of the {@code color} to be the given {@code alpha} value.
     */
    private static int withAlpha(int color, byte alpha) {
        // Keeps red, green and blue and replaces only the alpha channel.
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * Blend {@code color1} and {@code color2} using the given ratio.
     *
     * @param ratio of which to blend. 1.0 will return {@code color1}, 0.5 will give an even blend,
     *              0.0 will return {@code color2}.
     */
    private static int blendColors(int color1, int color2, float ratio) {
        final float inverseRatio = 1f - ratio;
        // Per-channel weighted average: ratio 0.25 with reds 200 and 100 gives 200×0.25 + 100×0.75
        // = 125. The result is fully opaque because Color.rgb sets alpha to 255.
        float r = (Color.red(color1) * ratio) + (Color.red(color2) * inverseRatio);
        float g = (Color.green(color1) * ratio) + (Color.green(color2) * inverseRatio);
        float b = (Color.blue(color1) * ratio) + (Color.blue(color2) * inverseRatio);
        return Color.rgb((int) r, (int) g, (int) b);
    }

    private static class ColorPalette implements SlidingTabLayout.TabColorizer {

        private int[] colors;

        @Override
        public final int getIndicatorColor(int position) {
            // Colours repeat cyclically: with three colours, position 4 maps to index 1.
            return colors[position % colors.length];
        }

        void setColors(int... colors) {
            this.colors = colors;
        }
    }
}
