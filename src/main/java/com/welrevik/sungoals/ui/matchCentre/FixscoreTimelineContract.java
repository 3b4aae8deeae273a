/*
 * A timeline listener for Fixscore items, implemented by the match centre fragment.
 */
package com.welrevik.sungoals.ui.matchCentre;

import com.welrevik.sungoals.io.model.deserialize.Fixscore;
import com.welrevik.sungoals.ui.timeline.TimelineListener;

public interface FixscoreTimelineContract extends TimelineListener<Fixscore> {
}
