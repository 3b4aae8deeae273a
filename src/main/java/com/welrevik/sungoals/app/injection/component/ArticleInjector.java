package com.welrevik.sungoals.app.injection.component;

import com.welrevik.sungoals.app.di.modules.ArticleLaunchParams;
import com.welrevik.sungoals.app.di.modules.ArticleShareParams;
import com.welrevik.sungoals.ui.article.ArticleActivity;

import dagger.Subcomponent;

/**
 * Injects ArticleActivity from its launch and share modules and the app-wide bindings.
 */
@Subcomponent(modules = {ArticleLaunchParams.class, ArticleShareParams.class})
public interface ArticleInjector {
    // Both modules must be passed to AppComponent.plus first. The activity's fields are set only
    // when this runs.
    void inject(ArticleActivity activity);
}
