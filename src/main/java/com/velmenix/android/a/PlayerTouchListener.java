/*
 * Callback that receives a touch event together with the player layout it occurred on.
 */
package com.velmenix.android.a;

import android.view.MotionEvent;

import com.velmenix.android.VelmenixPlayerLayout;

public interface PlayerTouchListener {
  boolean onTouch(MotionEvent event, VelmenixPlayerLayout layout);
}
