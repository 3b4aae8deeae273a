package com.welrevik.sungoals.app.di.modules;

import android.app.Activity;

import com.welrevik.sungoals.ui.matchCentre.FixscoreTimelineContract;

/**
 * Groups the match centre inputs; requestCode travels with the activity so a result can be matched
 * back to this launch.
 */
public class MatchCentreHolder {
    private final Activity activity;
    private final FixscoreTimelineContract matchCentreView;
    private final String matchId;
    private final String teamName;
    private final String venue;
    private final int requestCode;

    public MatchCentreHolder(Activity activity, FixscoreTimelineContract matchCentreView, String matchId, String teamName, String venue, int requestCode) {
        this.activity = activity;
        this.matchCentreView = matchCentreView;
        this.matchId = matchId;
        this.teamName = teamName;
        this.venue = venue;
        this.requestCode = requestCode;
    }
}
