package com.welrevik.sungoals.io.database;

import android.net.Uri;

/* Class to hold articles specific to team. */
public class MyTeamArticleContract extends ArticleContract {

    /**
     * Same columns as ArticleContract at a separate path; BatchHelper clears it with the other
     * my-team tables.
     */
    public static final Uri MY_TEAM_ARTICLE_URI = BaseContract.contentUri.buildUpon().appendPath("my_team_article").build();
}
