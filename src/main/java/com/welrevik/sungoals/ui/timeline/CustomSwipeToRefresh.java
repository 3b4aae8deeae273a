/*
 * Swipe-to-refresh layout that lets horizontal drags reach its children. It records the x position
 * on touch down and declines to intercept a move that strays further sideways than the system
 * touch slop; every other event gets the default handling.
 */
package com.welrevik.sungoals.ui.timeline;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class CustomSwipeToRefresh extends SwipeRefreshLayout {

    private float touchDownX;
    private int touchSlop;

    public CustomSwipeToRefresh(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The slop is scaled to screen density, so the threshold is in pixels.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Remember where the touch started horizontally.
                touchDownX = MotionEvent.obtain(ev).getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // Horizontal drags beyond the touch slop are not intercepted,
                // so they reach the child views.
                if (Math.abs(ev.getX() - touchDownX) > touchSlop) {
                    return false;
                }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
