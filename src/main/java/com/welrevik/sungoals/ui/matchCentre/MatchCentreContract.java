/*
 * A timeline screen for a MatchCentre model, supplied to the fragment through an injected
 * provider.
 */
package com.welrevik.sungoals.ui.matchCentre;

import com.welrevik.sungoals.io.model.MatchCentre;
import com.welrevik.sungoals.ui.timeline.TimelineScreen;

public interface MatchCentreContract extends TimelineScreen<MatchCentre> {
}
