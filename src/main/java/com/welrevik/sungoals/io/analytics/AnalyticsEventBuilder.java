/*
 * Collects analytics key-value pairs for one event through chained setters and builds an
 * AnalyticsEvent from them. Most setters pass their text through sanitize, which removes
 * non-breaking spaces, lowercases the text and substitutes "N/A" for null or empty input; a few
 * store values as given. asViewEvent and asEvent first write a common default set and then the
 * event type, and asNavigationClick and asRestrictedView add more keys on top of those. Since all
 * keys live in one map, a later setter for the same key replaces the earlier value.
 */
package com.welrevik.sungoals.io.analytics;

import android.os.Build;
import android.text.TextUtils;

import com.welrevik.sungoals.io.analytics.TextCases.TextCase;

import java.util.Hashtable;

import javax.inject.Inject;

public class AnalyticsEventBuilder {

    /**
     * A single character with code point 160. sanitize deletes each occurrence rather than turning
     * it into a space, and as a regex pattern it has no special meaning, so it matches only
     * itself.
     */
    private static final String nonBreakingSpace = String.copyValueOf(new char[] { (char) 160 });

    private String customerId;
    /**
     * A key set twice keeps its last value. Hashtable rejects null values with
     * NullPointerException, so setters that store their argument unchanged need a non-null one.
     */
    private Hashtable<String, Object> data = new Hashtable<>();
    private String eventType;

    @Inject
    public AnalyticsEventBuilder() {
    }

    /**
     * Null or empty input returns defaultValue with no case change, so the default "N/A" stays
     * upper case. Otherwise non-breaking spaces are removed before the case change: Match, a
     * non-breaking space and Centre become matchcentre with LOWERCASE. Emptiness is checked before
     * removal, so input made only of non-breaking spaces becomes an empty string, not the default.
     */
    private static String sanitizeOrDefault(String input, String defaultValue, TextCase textCase) {
        String output = defaultValue;
        if (!TextUtils.isEmpty(input)) {
            switch (textCase) {
                case UPPERCASE:
                    output = input.replaceAll(nonBreakingSpace, "").toUpperCase();
                    break;
                case LOWERCASE:
                    output = input.replaceAll(nonBreakingSpace, "").toLowerCase();
                    break;
                case NONE:
                    output = input.replaceAll(nonBreakingSpace, "");
                    break;
            }
        }
        return output;
    }

    private static String sanitize(String input, TextCase textCase) {
        return sanitizeOrDefault(input, "N/A", textCase);
    }

    public AnalyticsEventBuilder withPageName(String pageName) {
        data.put("page_name", sanitize(pageName, TextCase.LOWERCASE));
        return this;
    }

    public AnalyticsEventBuilder withPageSection(String pageSection) {
        data.put("page_section", sanitize(pageSection, TextCase.LOWERCASE));
        return this;
    }

    public AnalyticsEventBuilder withPageSection2(String pageSection2) {
        data.put("page_section_2", sanitize(pageSection2, TextCase.LOWERCASE));
        return this;
    }

    public AnalyticsEventBuilder withPageSection3(String pageSection3) {
        data.put("page_section_3", sanitize(pageSection3, TextCase.LOWERCASE));
        return this;
    }

    /**
     * Stored as given, with no sanitizing or lowercasing, so a null page type throws from the
     * Hashtable.
     */
    public AnalyticsEventBuilder withPageType(String pageType) {
        data.put("page_type", pageType);
        return this;
    }

    public AnalyticsEventBuilder withArticleName(String articleName) {
        data.put("article_name", sanitize(articleName, TextCase.LOWERCASE));
        return this;
    }

    public AnalyticsEventBuilder withTimeTimestamp(String timeTimestamp) {
        data.put("time_timestamp", sanitize(timeTimestamp, TextCase.LOWERCASE));
        return this;
    }

    /**
     * A null or empty id adds nothing; otherwise the id is stored unchanged after the AIC: prefix,
     * with no lowercasing.
     */
    public AnalyticsEventBuilder withCustomerId(String customerId) {
        if (!TextUtils.isEmpty(customerId)) {
            data.put("customer_id_aic", "AIC:" + customerId);
        }
        return this;
    }

    public AnalyticsEventBuilder withPageSiteRegion(String pageSiteRegion) {
        data.put("page_site_region", pageSiteRegion);
        return this;
    }

    public AnalyticsEventBuilder withPageSiteName(String pageSiteName) {
        // Null or empty names fall back to "no headline available" instead of "N/A".
        data.put("page_site_name", sanitizeOrDefault(pageSiteName, "no headline available", TextCase.LOWERCASE));
        return this;
    }

    public AnalyticsEventBuilder withArticleParentName(String articleParentName) {
        data.put("article_parent_name", sanitize(articleParentName, TextCase.LOWERCASE));
        return this;
    }

    public AnalyticsEventBuilder withArticleId(String articleId) {
        data.put("article_id", sanitize(articleId, TextCase.LOWERCASE));
        return this;
    }

    public AnalyticsEventBuilder withArticleAuthor(String articleAuthor) {
        // Because of the null check, a null author leaves the key out, while an empty author still
        // stores "N/A".
        if (articleAuthor != null) {
            data.put("article_author", sanitize(articleAuthor, TextCase.LOWERCASE));
        }
        return this;
    }

    public AnalyticsEventBuilder withPublishTimestamp(long timeInMillis) {
        // Lowercasing also makes the weekday name in the formatted time lower case; for example, a
        // trailing Saturday becomes saturday.
        data.put("article_publish_timestamp", sanitize(DateFormatter.formatDateTime(timeInMillis), TextCase.LOWERCASE));
        return this;
    }

    public AnalyticsEventBuilder withOrientation(String orientation) {
        data.put("orientation", sanitize(orientation, TextCase.LOWERCASE));
        return this;
    }

    public AnalyticsEventBuilder withConnectionType(String connectionType) {
        data.put("connection_type", sanitize(connectionType, TextCase.LOWERCASE));
        return this;
    }

    public AnalyticsEventBuilder withAppVersion(String appVersion) {
        data.put("app_version", sanitize(appVersion, TextCase.LOWERCASE));
        return this;
    }

    public AnalyticsEventBuilder withDevice(String device) {
        data.put("device", sanitize(device, TextCase.LOWERCASE));
        return this;
    }

    public AnalyticsEventBuilder withNavigationAction(String navigationAction) {
        data.put("event_navigation_action", navigationAction);
        return this;
    }

    public AnalyticsEventBuilder withNavigationName(String navigationName) {
        data.put("event_navigation_name", navigationName);
        return this;
    }

    public AnalyticsEventBuilder withSocialAction(String socialAction) {
        data.put("event_social_action", socialAction);
        return this;
    }

    public AnalyticsEventBuilder withNavigationBrowsingMethod(String navigationBrowsingMethod) {
        data.put("event_navigation_browsing_method", navigationBrowsingMethod);
        return this;
    }

    public AnalyticsEventBuilder withPageRestrictions(String pageRestrictions) {
        // Null or empty restrictions leave the key unset instead of writing "N/A".
        if (!TextUtils.isEmpty(pageRestrictions)) {
            data.put("page_restrictions", sanitize(pageRestrictions, TextCase.LOWERCASE));
        }
        return this;
    }

    public AnalyticsEventBuilder withEventType(String eventType) {
        // Kept outside the data map; TealiumTracker chooses trackView or trackEvent from it.
        this.eventType = eventType;
        return this;
    }

    public AnalyticsEvent build() {
        // The event takes the builder's own map without copying, so setters called on this builder
        // afterwards also change the built event.
        return new AnalyticsEvent(data, eventType);
    }

    public AnalyticsEventBuilder asViewEvent() {
        return withDefaults()
                .withEventType("view");
    }

    public AnalyticsEventBuilder asEvent() {
        return withDefaults()
                .withEventType("event");
    }

    private AnalyticsEventBuilder withDefaults() {
        // Defaults are written before any caller setter, so callers can override them. The
        // customer id comes from the customerId field and adds no key while it is null or empty.
        // Orientation and connection type are the fixed strings portrait and unknown, and the
        // device is the lowercased Build.MODEL.
        return withPageSiteName("sun goals android app")
                .withTimeTimestamp(DateFormatter.currentDateTime().toLowerCase())
                .withCustomerId(customerId)
                .withOrientation(DateFormatter.defaultOrientation().toLowerCase())
                .withConnectionType(DateFormatter.unknownValue().toLowerCase())
                .withAppVersion(DateFormatter.platformName())
                .withDevice(Build.MODEL.toLowerCase())
                .withPageSiteRegion("uk");
    }

    public AnalyticsEventBuilder asNavigationClick() {
        // Adds navigation keys on top of asEvent. Page restrictions are not set here, so callers
        // that need them add them.
        return asEvent()
                .withNavigationAction("navigation")
                .withNavigationBrowsingMethod("click");
    }

    public AnalyticsEventBuilder asRestrictedView() {
        // Sets page_restrictions to restricted on top of a view event.
        return asViewEvent()
                .withPageRestrictions("restricted");
    }

    /**
     * Holds the map and type exactly as the builder passed them; getData returns that same map.
     */
    public static class AnalyticsEvent {

        private final Hashtable<String, Object> data;
        private final String eventType;

        public AnalyticsEvent(Hashtable<String, Object> data, String eventType) {
            this.data = data;
            this.eventType = eventType;
        }

        public Hashtable<String, Object> getData() {
            return data;
        }

        public String getEventType() {
            return eventType;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            AnalyticsEvent that = (AnalyticsEvent) o;

            // Equality and hashCode use only the data map, so two events that differ only in event
            // type compare equal.
            return !(data != null ? !data.equals(that.data) : that.data != null);

        }

        @Override
        public int hashCode() {
            return data != null ? data.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "AnalyticsEvent{" +
                    "data=" + data +
                    '}';
        }
    }
}
