/*
 * Displays a single article that it is given.
 */
package com.welrevik.sungoals.ui.article;

import com.welrevik.sungoals.io.model.Article;

/**
 * Shows one article.
 */
public interface ArticleView {
    void showArticle(Article article);
}
