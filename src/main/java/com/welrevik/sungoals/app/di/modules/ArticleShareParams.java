/*
 * Keeps the activity, share view, article id, headline, URL and position passed at construction as
 * a Dagger module instance. It declares no provider methods, so this class binds none of these
 * values into the graph.
 */
package com.welrevik.sungoals.app.di.modules;

import android.app.Activity;

import com.welrevik.sungoals.ui.article.share.ShareView;

import dagger.Module;

@Module
public class ArticleShareParams {
    private final Activity activity;
    private final ShareView shareView;
    private final String articleId;
    private final String headline;
    private final String url;
    private final int position;

    public ArticleShareParams(Activity activity, ShareView shareView, String articleId, String headline, String url, int position) {
        this.activity = activity;
        this.shareView = shareView;
        this.articleId = articleId;
        this.headline = headline;
        this.url = url;
        this.position = position;
    }
}
