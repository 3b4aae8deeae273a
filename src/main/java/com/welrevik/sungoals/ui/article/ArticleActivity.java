/*
 * Opens one article passed in the launching intent, shows it and lets the user share its headline
 * and link with another app. start packs the article and its edition details into intent extras,
 * and onCreate reads them back. onCreate then builds the injection graph from the article's launch
 * and share parameters, fills the views and records an article view. Every analytics call in the
 * class uses the same section value, taken once in onCreate.
 */
package com.welrevik.sungoals.ui.article;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.welrevik.sungoals.R;
import com.welrevik.sungoals.app.SunGoalsApplication;
import com.welrevik.sungoals.app.di.modules.ArticleLaunchParams;
import com.welrevik.sungoals.app.di.modules.ArticleShareParams;
import com.welrevik.sungoals.io.analytics.AnalyticsTracker;
import com.welrevik.sungoals.io.model.Article;
import com.welrevik.sungoals.ui.BaseActivity;
import com.welrevik.sungoals.ui.article.share.ShareView;
import com.welrevik.sungoals.util.DateFormats;

import javax.inject.Inject;

/**
 * Shows an article with its headline, kicker, author, date and story, and shares it.
 */
public class ArticleActivity extends BaseActivity implements ArticleView, ShareView {

    @Inject
    AnalyticsTracker tracker;

    private Article article;
    private String section;

    /**
     * The extra keys written here must match the keys that onCreate reads back.
     */
    public static void start(Activity activity, Article article, String editionId, String name, int type) {
        Intent intent = new Intent(activity, ArticleActivity.class);
        intent.putExtra("article", article);
        intent.putExtra("edition_id", editionId);
        intent.putExtra("edition_name", name);
        intent.putExtra("edition_type", type);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent must carry the article, because its getters are called a few lines below and
        // a missing extra fails there.
        article = getIntent().getParcelableExtra("article");
        String name = getIntent().getStringExtra("edition_name");
        // The section is the edition name when one was passed. For example, name "Cup" gives
        // "Cup", while a null name with id "ed-7" gives "ed-7".
        section = name != null ? name : getIntent().getStringExtra("edition_id");

        // Injection has to run before anything uses tracker, which is read in the analytics call
        // at the end of onCreate and in share. Until then it is null.
        SunGoalsApplication.getInstance().getAppComponent()
                .plus(new ArticleLaunchParams(article, name, 0, 0, this),
                        new ArticleShareParams(this, this, article.getEscenicId(), article.getTitle(), article.getShareUrl(), 0))
                .inject(this);

        // The layout must be set before showArticle, because that method looks up its views with
        // findViewById.
        setContentView(R.layout.activity_article);
        showArticle(article);
        findViewById(R.id.article_share).setOnClickListener(view -> share(article.getTitle(), article.getShareUrl()));
        tracker.trackArticleView(section, article.getEscenicId(), article.getAuthor(), article.getPublicationDate(), article.getTitle());
    }

    @Override
    public void showArticle(Article article) {
        ((TextView) findViewById(R.id.article_headline)).setText(article.getTitle());
        ((TextView) findViewById(R.id.article_kicker)).setText(article.getKicker());
        ((TextView) findViewById(R.id.article_author)).setText(article.getAuthor());
        ((TextView) findViewById(R.id.article_date)).setText(DateFormats.monthYearFormat.format(article.getPublicationDate()));
        // The story is optional. When it is null, the story view keeps whatever the layout gave
        // it. Otherwise Html.fromHtml turns the story's markup into styled text.
        if (article.getStory() != null) {
            ((TextView) findViewById(R.id.article_story)).setText(Html.fromHtml(article.getStory()));
        }
    }

    @Override
    public void share(String headline, String url) {
        // Two analytics events bracket the send: the open event is recorded before the share
        // intent is launched and the start event after startActivity returns.
        tracker.trackShareOpen(section, article.getEscenicId(), article.getAuthor(), article.getPublicationDate(), headline);
        Intent send = new Intent(Intent.ACTION_SEND);
        // The body is the headline, a space, then the link. For example, headline "Late winner"
        // with url u gives "Late winner u".
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, headline);
        send.putExtra(Intent.EXTRA_TEXT, headline + " " + url);
        startActivity(send);
        tracker.trackShareStart(section, article.getEscenicId(), article.getAuthor(), article.getPublicationDate(), headline);
    }
}
