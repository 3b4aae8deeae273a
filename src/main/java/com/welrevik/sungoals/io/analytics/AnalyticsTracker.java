/*
 * Sends the app's analytics events. Each method takes a builder from the injected provider, starts
 * from a preset (restricted view or navigation click), adds page and content keys, builds the
 * event and hands it to TealiumTracker, which sends it as a view or an event according to its
 * type. The built event holds the builder's map without a copy, so each call depends on the
 * provider giving a new builder.
 */
package com.welrevik.sungoals.io.analytics;

import com.welrevik.sungoals.io.analytics.AnalyticsEventBuilder.AnalyticsEvent;

import javax.inject.Inject;
import javax.inject.Provider;

public class AnalyticsTracker {

    private Provider<AnalyticsEventBuilder> analytics;
    private TealiumTracker dispatcher;

    @Inject
    public AnalyticsTracker(Provider<AnalyticsEventBuilder> analytics, TealiumTracker dispatcher) {
        this.analytics = analytics;
        this.dispatcher = dispatcher;
    }

    public void trackNotificationDone(String settingsScreen) {
        // The navigation name is stored as given, not sanitized; for example, a settings screen of
        // "teams" gives notifications:teams:done.
        AnalyticsEvent event = analytics.get()
                .asNavigationClick()
                .withNavigationName("notifications:" + settingsScreen + ":done")
                .withPageName("notifications")
                .build();
        dispatcher.track(event);
    }

    public void trackVideoPlay(String section, String matchId, String videoId) {
        // The page name, the sections and the page type are derived from one section. For section
        // premier league, match m1 and video v9, the page name is premier league:match:video:m1:v9
        // and page_section_3 is premier league:match centre:video, all lowercased by sanitize.
        AnalyticsEvent event = analytics.get()
                .asRestrictedView()
                .withPageName(section + ":match:video:" + matchId + ":" + videoId)
                .withPageSection(section)
                .withPageSection2(section + ":match centre")
                .withPageSection3(section + ":match centre:video")
                .withPageType("section level 3")
                .build();
        dispatcher.track(event);
    }

    public void trackArticleView(String section, String articleId, String articleAuthor, long timeInMillis, String articleHeadline) {
        // The page name joins id and headline with a colon before sanitizing, so a null headline
        // appears there as the text null, while article_name for the same null headline becomes
        // N/A.
        AnalyticsEvent event = analytics.get()
                .asRestrictedView()
                .withPageName(articleId + ":" + articleHeadline)
                .withPageSection(section)
                .withPageSection2(section + ":news")
                .withPageType("article")
                .withArticleId(articleId)
                .withArticleAuthor(articleAuthor)
                .withArticleName(articleHeadline)
                .withPublishTimestamp(timeInMillis)
                .build();
        dispatcher.track(event);
    }

    public void trackShareOpen(String section, String articleId, String articleAuthor, long timeInMillis, String articleHeadline) {
        // asNavigationClick adds no restriction key, so page_restrictions is set explicitly here.
        // Unlike trackArticleView, no page_section_2 is written.
        AnalyticsEvent event = analytics.get()
                .asNavigationClick()
                .withSocialAction("share button")
                .withNavigationName("social share : open share panel")
                .withPageName(articleId + ":" + articleHeadline)
                .withPageSection(section)
                .withPageType("article")
                .withArticleId(articleId)
                .withArticleAuthor(articleAuthor)
                .withArticleName(articleHeadline)
                .withPublishTimestamp(timeInMillis)
                .withPageRestrictions("restricted")
                .build();
        dispatcher.track(event);
    }

    public void trackShareStart(String section, String articleId, String articleAuthor, long timeInMillis, String articleHeadline) {
        // Writes the same keys as trackShareOpen except the social action and the navigation name,
        // which mark the start of a share rather than the opening of the panel.
        AnalyticsEvent event = analytics.get()
                .asNavigationClick()
                .withSocialAction("share start")
                .withNavigationName("social share : share start")
                .withPageName(articleId + ":" + articleHeadline)
                .withPageSection(section)
                .withPageType("article")
                .withArticleId(articleId)
                .withArticleAuthor(articleAuthor)
                .withArticleName(articleHeadline)
                .withPublishTimestamp(timeInMillis)
                .withPageRestrictions("restricted")
                .build();
        dispatcher.track(event);
    }

    public void trackCrossAppPromotion() {
        AnalyticsEvent event = analytics.get()
                .asRestrictedView()
                .withPageName("explore sun apps")
                .withPageSection("explore sun apps")
                .withPageType("cross app promotion")
                .build();
        dispatcher.track(event);
    }

    public void trackNotificationsOff() {
        // The settings pages share the same section and type, so only the page name tells them
        // apart.
        AnalyticsEvent event = analytics.get()
                .asRestrictedView()
                .withPageName("settings:notifications:list:off")
                .withPageSection("settings")
                .withPageType("settings")
                .build();
        dispatcher.track(event);
    }

    public void trackPickFavouriteTeam() {
        AnalyticsEvent event = analytics.get()
                .asRestrictedView()
                .withPageName("pick your favourite team")
                .withPageSection("settings")
                .withPageType("settings")
                .build();
        dispatcher.track(event);
    }

    public void trackConfirmFavouriteTeam(String from) {
        // The from value is stored as article_parent_name, so null or empty becomes N/A;
        // trackTeamsNotifications and trackNotificationOptions do the same.
        AnalyticsEvent event = analytics.get()
                .asRestrictedView()
                .withPageName("confirm your favourite team")
                .withPageSection("settings")
                .withPageType("settings")
                .withArticleParentName(from)
                .build();
        dispatcher.track(event);
    }

    public void trackNotificationsCompetitions() {
        AnalyticsEvent event = analytics.get()
                .asRestrictedView()
                .withPageName("settings:notifications:competitions")
                .withPageSection("settings")
                .withPageType("settings")
                .build();
        dispatcher.track(event);
    }

    public void trackTeamsNotifications(String from) {
        AnalyticsEvent event = analytics.get()
                .asRestrictedView()
                .withPageName("settings:notifications:teams")
                .withPageSection("settings")
                .withPageType("settings")
                .withArticleParentName(from)
                .build();
        dispatcher.track(event);
    }

    public void trackNoTeamSelected() {
        AnalyticsEvent event = analytics.get()
                .asRestrictedView()
                .withPageName("settings:notifications:options:no team selected")
                .withPageSection("settings")
                .withPageType("settings")
                .build();
        dispatcher.track(event);
    }

    public void trackNotificationOptions(String from) {
        AnalyticsEvent event = analytics.get()
                .asRestrictedView()
                .withPageName("settings:notifications:options")
                .withPageSection("settings")
                .withPageType("settings")
                .withArticleParentName(from)
                .build();
        dispatcher.track(event);
    }
}
