/*
 * Callback for a tab index the user tapped, fired by the tab widget.
 */
package com.welrevik.sungoals.ui.matchCentre;

public interface OnTabSelectedListener {

  void onTabSelected(int position);
}
