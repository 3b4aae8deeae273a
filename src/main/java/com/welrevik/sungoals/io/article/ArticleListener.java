/*
 * Callbacks for an article being picked and for a load starting and ending.
 */
package com.welrevik.sungoals.io.article;

import com.welrevik.sungoals.io.model.Article;

public interface ArticleListener {

    void onArticleSelected(Article article);

    void onLoadStart();
    void onLoadEnd();

}
