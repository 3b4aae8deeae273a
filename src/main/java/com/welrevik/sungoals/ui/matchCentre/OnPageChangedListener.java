/*
 * Callback for a change of page index, fired by PageScrollListener as the list scrolls.
 */
package com.welrevik.sungoals.ui.matchCentre;

public interface OnPageChangedListener {

  void onPageChanged(int position);
}
