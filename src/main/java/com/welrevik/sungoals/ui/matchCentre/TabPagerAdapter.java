/*
 * An adapter that also converts between list positions and tab pages, so the scroll listener and
 * tab taps can map in both directions.
 */
package com.welrevik.sungoals.ui.matchCentre;

import android.support.v7.widget.RecyclerView;

public abstract class TabPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  public abstract int previousPosition(int currentPosition);
  public abstract int pageAt(int checkPos);
  public abstract int nextPosition(int firstVisiblePosition);
  public abstract int positionOf(int position);
}
