package com.welrevik.sungoals.ui.article.share;

/**
 * Shares an article's headline and link with another app.
 */
public interface ShareView {
    /**
     * Both go into a plain-text send intent for another app.
     */
    void share(String headline, String url);
}
