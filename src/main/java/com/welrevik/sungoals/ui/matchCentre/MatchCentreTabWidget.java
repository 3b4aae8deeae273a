package com.welrevik.sungoals.ui.matchCentre;

/**
 * Tab strip for the match centre, reporting taps through the listener.
 */
public interface MatchCentreTabWidget {

  void setOnTabSelectedListener(OnTabSelectedListener tabListener);

  void setSelectedTab(int position);
}
