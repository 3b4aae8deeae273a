/*
 * Reuses the video contract's columns and adds a content URI ending in my_team_video.
 */
package com.welrevik.sungoals.io.database;

import android.net.Uri;

public class MyTeamVideoContract extends VideoContract {

    public static final Uri MY_TEAM_VIDEO_URI = contentUri
        .buildUpon()
        .appendPath("my_team_video")
        .build();

}
