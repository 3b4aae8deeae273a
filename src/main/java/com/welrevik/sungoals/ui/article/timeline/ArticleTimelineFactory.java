/*
 * Sets up a timeline fragment that lists an edition's articles, with each teaser opening the
 * article screen. newInstance stores the edition details in the fragment arguments, along with a
 * flag for team articles. initTimeline copies the edition fields and injects the API.
 * initPresenters uses that flag to pick the content table, then builds a network loader that
 * writes feed rows into the table and a cache loader that reads them back. It also builds the
 * screen controller. initPresenters depends on initTimeline having run first, because until then
 * editionId, timelineUrl and api are null.
 */
package com.welrevik.sungoals.ui.article.timeline;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.google.android.gms.ads.AdSize;

import com.welrevik.sungoals.app.SunGoalsApplication;
import com.welrevik.sungoals.io.ads.AdBannerView;
import com.welrevik.sungoals.io.ads.AdRequest;
import com.welrevik.sungoals.io.cache.service.CacheService;
import com.welrevik.sungoals.io.database.ArticleContract;
import com.welrevik.sungoals.io.database.MyTeamArticleContract;
import com.welrevik.sungoals.io.model.Article;
import com.welrevik.sungoals.io.model.ArticleTimeline;
import com.welrevik.sungoals.io.model.BlackoutPeriod;
import com.welrevik.sungoals.io.model.Payload;
import com.welrevik.sungoals.io.model.deserialize.DeserializedArticle;
import com.welrevik.sungoals.io.model.deserialize.TimelineResponse;
import com.welrevik.sungoals.io.network.SunGoalsApi;
import com.welrevik.sungoals.io.network.service.NetworkService;
import com.welrevik.sungoals.io.network.service.TimelineRows;
import com.welrevik.sungoals.ui.article.ArticleActivity;
import com.welrevik.sungoals.ui.timeline.TeaserAdapter;
import com.welrevik.sungoals.ui.timeline.TimelineFragment;
import com.welrevik.sungoals.ui.timeline.TimelineViewController;

import javax.inject.Inject;

/**
 * The articles timeline of an edition; an article opens the article screen.
 */
public class ArticleTimelineFactory extends TimelineFragment<TimelineResponse<Payload<DeserializedArticle>>, ArticleTimeline, Article> {

    /**
     * This field is filled by the inject call in initTimeline and stays null before that.
     */
    @Inject SunGoalsApi api;

    private String editionId;
    private String editionName;
    private String timelineUrl;

    public static ArticleTimelineFactory newInstance(String editionId, String editionName, String timelineUrl,
            String timelineId, BlackoutPeriod blackoutPeriod, String timelineType) {
        ArticleTimelineFactory fragment = new ArticleTimelineFactory();
        // The next line writes into getArguments(), so it relies on the fragment having an
        // arguments Bundle after this call.
        putArguments(fragment, editionId, editionName, timelineUrl, timelineId, blackoutPeriod);
        // 1 = the team's articles, kept in their own table
        fragment.getArguments().putInt("edition_type", "team_dashboard_articles".equals(timelineType) ? 1 : 0);
        return fragment;
    }

    @Override
    protected void initTimeline(String editionId, String editionName, String timelineUrl, String timelineId) {
        this.editionId = editionId;
        this.editionName = editionName;
        this.timelineUrl = timelineUrl;
        SunGoalsApplication.getInstance().getAppComponent().inject(this);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initPresenters() {
        // The type flag is resolved in newInstance. For example, "team_dashboard_articles" gives
        // 1, and any other type, including null, gives 0, because equals is called on the literal.
        int editionType = getArguments().getInt("edition_type");
        // Flag 1 picks the team-article table and anything else picks the general articles table.
        Uri table = editionType == 1 ? MyTeamArticleContract.MY_TEAM_ARTICLE_URI : ArticleContract.ARTICLES_URI;
        // Both loaders get the same table and edition id, so the rows the network loader writes
        // are the rows the cache loader reads.
        dataLoader = new NetworkService(getActivity().getContentResolver(), table, editionId, timelineUrl,
                api::getArticleTimelineFeed, TimelineRows::article);
        timelineLoader = new CacheService(getActivity().getContentResolver(), table, editionId,
                ArticleContract.defaultSortOrder, ArticleTimeline::new);
        // The ad request is tagged with the edition id under the section query key.
        Bundle section = new Bundle();
        section.putString(AdRequest.AdParameter.SECTION.queryKey, editionId);
        // Each teaser is labelled with the article title. A tap passes editionType on, so a team
        // timeline opens its articles as team articles. The layout-manager supplier creates a new
        // LinearLayoutManager on every call, and the ad banner is 320 by 50.
        screen = new TimelineViewController<Article, ArticleTimeline>(this,
                new TeaserAdapter<Article, ArticleTimeline>(Article::getTitle,
                        article -> ArticleActivity.start(getActivity(), article, editionId, editionName, editionType)),
                () -> new LinearLayoutManager(getActivity()),
                new AdBannerView.AdBannerBuilder(getActivity(), AdRequest.fromBundle(section), new AdSize(320, 50))) {
        };
    }
}
