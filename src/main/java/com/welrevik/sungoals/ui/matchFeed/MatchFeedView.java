/*
 * Screen contract for the match feed: DataUpdateListener plus showing one fixscore.
 */
package com.welrevik.sungoals.ui.matchFeed;

import com.welrevik.sungoals.io.model.deserialize.Fixscore;
import com.welrevik.sungoals.ui.DataUpdateListener;

public interface MatchFeedView extends DataUpdateListener {

    void showFixscore(Fixscore fixscore);
}
