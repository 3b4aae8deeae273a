/*
 * Contract for a tab strip: labels are set from a list, a tab is selected by index, and taps are
 * reported to a listener.
 */
package com.welrevik.sungoals.ui.matchCentre;

import java.util.List;

public interface MatchCentreTabWidget {

  void setOnTabSelectedListener(OnTabSelectedListener tabListener);

  void setSelectedTab(int position);

  void setTabs(List<String> labels);
}
