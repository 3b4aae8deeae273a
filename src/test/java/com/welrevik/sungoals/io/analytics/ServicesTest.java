/*
 * Robolectric tests of the app's services: analytics events sent through the tracker, push tag
 * refresh and clearing, ad request bundle round trips, tab icon and blackout period lookup, and
 * the font path fallback. The blackout test writes editions into the application singleton, which
 * later calls in the same process will see.
 */
package com.welrevik.sungoals.io.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.tealium.library.Tealium;
import com.urbanairship.UAirship;
import com.urbanairship.push.PushManager;
import com.welrevik.sungoals.app.SunGoalsApplication;
import com.welrevik.sungoals.io.ads.AdRequest;
import com.welrevik.sungoals.io.model.BlackoutPeriod;
import com.welrevik.sungoals.io.model.Edition;
import com.welrevik.sungoals.util.FontManager;
import com.welrevik.sungoals.util.PushTags;
import com.welrevik.sungoals.util.TabIcons;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Map;

import javax.inject.Provider;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    @Test
    public void trackerSendsEachEventWithItsOwnData() {
        // getSent exposes the payloads in the order they were sent, so the test reads back each
        // event by index.
        Tealium tealium = new Tealium();
        // The provider returns a fresh builder on each call, so one event's data stays out of the
        // next; the null article_id on the second event checks this.
        AnalyticsTracker tracker = new AnalyticsTracker(new Provider<AnalyticsEventBuilder>() {
            @Override public AnalyticsEventBuilder get() {
                return new AnalyticsEventBuilder();
            }
        }, new TealiumTracker(tealium));

        tracker.trackArticleView("Football", "A1", "Jo Bloggs", 0L, "Big Win");
        tracker.trackNotificationDone("teams");

        assertEquals(2, tealium.getSent().size());
        Map<String, ?> view = tealium.getSent().get(0);
        // The page name joins the id and title, lower-cased, with a colon: id A1 and title Big Win
        // give a1:big win. The section becomes the lower-cased section followed by news.
        assertEquals("a1:big win", view.get("page_name"));
        assertEquals("football:news", view.get("page_section_2"));
        assertEquals("restricted", view.get("page_restrictions"));
        Map<String, ?> event = tealium.getSent().get(1);
        assertEquals("notifications:teams:done", event.get("event_navigation_name"));
        assertNull(event.get("article_id"));
    }

    @Test
    public void pushTagsAreRefreshedAndCleared() {
        PushManager push = UAirship.shared().getPushManager();
        push.setTags(new HashSet<>(Arrays.asList("t3", "EPL")));
        // A named user id is set so that clearing has something to remove.
        push.getNamedUser().setId("user");

        // Refreshing leaves the existing tag set as it was, while clearing empties the tags and
        // drops the named user id.
        PushTags.refreshTags();
        assertEquals(new HashSet<>(Arrays.asList("t3", "EPL")), push.getTags());

        PushTags.clearTags();
        assertTrue(push.getTags().isEmpty());
        assertNull(push.getNamedUser().getId());
    }

    @Test
    public void adRequestSurvivesABundleAndSkipsMissingKeys() {
        Bundle bundle = new Bundle();
        // Each ad parameter is stored under its query key, with its lower-cased enum name as the
        // value. The last one is then removed, so the round trip must leave that key absent.
        for (AdRequest.AdParameter parameter : AdRequest.AdParameter.values()) {
            bundle.putString(parameter.queryKey, parameter.name().toLowerCase());
        }
        bundle.remove(AdRequest.AdParameter.values()[AdRequest.AdParameter.values().length - 1].queryKey);

        AdRequest request = AdRequest.fromBundle(bundle);
        Bundle copy = request.toBundle();

        // Equal sizes plus equal values for every original key mean the copy has no extra or
        // missing keys.
        assertEquals(bundle.size(), copy.size());
        for (String key : bundle.keySet()) {
            assertEquals(bundle.getString(key), copy.getString(key));
        }
        assertNull(AdRequest.fromBundle(null));
    }

    @Test
    public void tabIconsAndBlackoutLookupFallBack() {
        // Icon lookup is case-sensitive: t14 resolves, while T14 and null give 0.
        assertEquals(com.welrevik.sungoals.R.mipmap.team_t14_liverpool, TabIcons.getTabIcon("t14"));
        assertEquals(0, TabIcons.getTabIcon("T14"));
        assertEquals(0, TabIcons.getTabIcon(null));

        Edition team = new Edition();
        team.setId("EPL");
        team.setType(Edition.TYPE_MY_TEAM_DASHBOARD);
        team.setBlackoutPeriod(new BlackoutPeriod("SUN 10:00", "SUN 11:00"));
        Edition league = new Edition();
        league.setId("EPL");
        league.setType(Edition.TYPE_LEAGUE_DASHBOARD);
        league.setBlackoutPeriod(new BlackoutPeriod("SAT 14:45", "SAT 17:15"));
        // Before any editions are set, the lookup finds nothing.
        assertNull(TabIcons.findBlackoutPeriod("EPL"));
        SunGoalsApplication.getInstance().setEditions(Arrays.asList(team, league));

        // Both editions share the id EPL. The result ends at hour 17, so the league dashboard's
        // period is the one found, not the team dashboard's.
        assertEquals(17, TabIcons.findBlackoutPeriod("EPL").getEnd().get(Calendar.HOUR_OF_DAY));
        assertNull(TabIcons.findBlackoutPeriod("FA Cup"));
    }

    @Test
    public void unknownFontKeyFallsBackToRegular() {
        // A known key maps to its own font, and an unknown or null key falls back to the regular
        // face.
        assertEquals("fonts/AptiferSansLTPro-Bold.otf", FontManager.getFontPath("aptifer_sans_bold"));
        assertEquals("fonts/AptiferSansLTPro-Regular.otf", FontManager.getFontPath("comic_sans"));
        assertEquals("fonts/AptiferSansLTPro-Regular.otf", FontManager.getFontPath((String) null));
    }
}
