/*
 * Holds an article, its title, two integer positions and the article view passed at construction.
 * It declares no provider methods, so the stored values are only kept in its fields.
 */
package com.welrevik.sungoals.app.di.modules;

import com.welrevik.sungoals.io.model.Article;
import com.welrevik.sungoals.ui.article.ArticleView;

import dagger.Module;

@Module
public class ArticleLaunchParams {

    private final Article article;
    private final String title;
    private final int position;
    private final int index;
    private final ArticleView view;

    public ArticleLaunchParams(Article article, String title, int position, int index, ArticleView view) {
        this.article = article;
        this.title = title;
        this.position = position;
        this.index = index;
        this.view = view;
    }
}
