/*
 * Runs DashboardActivity against canned feeds served by the FeedServer rule and checks what the
 * screen builds from them. The start feed lists the editions, the settings feed lists teams, and
 * each dashboard URL returns widgets. await polls until the asynchronous loading shows its result.
 * The favourite team stored in the sungoals preferences decides whether a team tab appears,
 * whether the team's dashboard URL is filled in from settings, and whether a team missing from
 * settings sends the user back to onboarding.
 */
package com.welrevik.sungoals.ui.dashboard;

import static com.welrevik.sungoals.FeedServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.urbanairship.UAirship;
import com.welrevik.sungoals.FeedServer;
import com.welrevik.sungoals.R;
import com.welrevik.sungoals.io.database.MyTeamFixscoreContract;
import com.welrevik.sungoals.io.model.LeagueTeam;
import com.welrevik.sungoals.io.provider.AppPreferences;
import com.welrevik.sungoals.ui.article.ArticleActivity;
import com.welrevik.sungoals.ui.notifications.onboarding.OnboardingActivity;
import com.welrevik.sungoals.ui.timeline.TimelineContainerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    @Rule
    public final FeedServer feed = new FeedServer();

    /**
     * Opened on the sungoals file so that values saved here are the ones the activity reads, and
     * the checks below see what it writes.
     */
    private final AppPreferences preferences = new AppPreferences(RuntimeEnvironment.getApplication().getSharedPreferences("sungoals", 0));

    private void startFeed() {
        // Three editions of different types; the quiz edition has no dashboard_url and, as the
        // first test checks, gets no tab.
        feed.json("/app/v8/start", "{\"settings\":\"" + feed.url("/settings") + "\",\"editions\":["
                + "{\"id\":\"EPL\",\"type\":\"league_dashboard\",\"short_name\":\"Premier League\",\"dashboard_url\":\"/dash/epl\"},"
                + "{\"id\":\"news\",\"type\":\"news_dashboard\",\"short_name\":\"News\",\"dashboard_url\":\"/dash/news\"},"
                + "{\"id\":\"quiz\",\"type\":\"quiz\",\"short_name\":\"Quiz\"}]}");
    }

    private static Activity dashboard() {
        // setup and visible take the activity through creation and attach its window, so its views
        // can be found and clicked.
        return Robolectric.buildActivity(DashboardActivity.class).setup().visible().get();
    }

    private static List<String> tabs(Activity activity) {
        // The first child of the tab layout is the strip that holds one TextView per tab, read
        // here in order.
        ViewGroup strip = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.dashboard_tabs)).getChildAt(0);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < strip.getChildCount(); i++) {
            titles.add(((TextView) strip.getChildAt(i)).getText().toString());
        }
        return titles;
    }

    private static void collect(View view, List<View> found, String text, int id) {
        // Matches a view either by a nonzero id or by exact text. Because && binds tighter than
        // ||, id 0 never matches by id and a null text never matches by text. The walk is
        // depth-first and visits a parent before its children.
        if (view.getId() == id && id != 0 || text != null && view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found, text, id);
            }
        }
    }

    private static View find(Activity activity, String text, int id) {
        List<View> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), found, text, id);
        // Returns the first match in that depth-first order, or null when nothing matches.
        return found.isEmpty() ? null : found.get(0);
    }

    @Test
    public void onlyLeagueAndNewsEditionsGetTabsAfterTheTeamTab() {
        startFeed();
        Activity withoutTeam = dashboard();
        // Tabs appear only after the start feed loads, so the count is awaited before the titles
        // are compared.
        await(() -> tabs(withoutTeam).size() == 2);
        assertEquals(java.util.Arrays.asList("Premier League", "News"), tabs(withoutTeam));
        SlidingTabLayout tabLayout = (SlidingTabLayout) withoutTeam.findViewById(R.id.dashboard_tabs);
        // Attaching the pager again must rebuild the tabs rather than append to them, so the
        // titles stay the same two.
        tabLayout.setViewPager((ViewPager) withoutTeam.findViewById(R.id.dashboard_pager));
        assertEquals(java.util.Arrays.asList("Premier League", "News"), tabs(withoutTeam));

        // With a favourite team saved, its name becomes the first tab, ahead of the editions.
        preferences.saveTeam(new LeagueTeam("t3", "Arsenal", null, "/dash/t3", "EPL"), "favourite_team");
        Activity withTeam = dashboard();
        await(() -> tabs(withTeam).size() == 3);
        assertEquals(java.util.Arrays.asList("Arsenal", "Premier League", "News"), tabs(withTeam));
    }

    @Test
    public void editionPageShowsTeasersThatOpenAndSeeAllOpensTheTimeline() {
        startFeed();
        // Four widgets on the league dashboard: articles, fixtures, and two team fixture widgets
        // with no items.
        feed.json("/dash/epl", "{\"widgets\":[{\"type\":\"dashboard_articles\",\"id\":\"w1\",\"feed_url\":\"/feeds/articles\","
                + "\"items\":[{\"uri\":\"a1\",\"title\":\"Big Win\"},{\"uri\":\"a2\",\"title\":\"Transfer News\"}]},"
                + "{\"type\":\"dashboard_fixtures\",\"id\":\"w2\",\"feed_url\":\"/feeds/fixtures\",\"items\":[{\"uri\":\"f1\","
                + "\"edition_id\":\"EPL\",\"home_team\":{\"name\":\"Leeds\",\"score\":1},\"away_team\":{\"name\":\"Hull\",\"score\":0}}]},"
                + "{\"type\":\"team_dashboard_next_fixture\",\"id\":\"w3\"},{\"type\":\"team_dashboard_upcoming_fixtures\",\"id\":\"w4\"}]}");
        Activity activity = dashboard();

        await(() -> find(activity, "Transfer News", 0) != null);
        // The fixture teaser text is built as home name, home score, a dash, away score and away
        // name.
        assertTrue(find(activity, "Leeds 1 - 0 Hull", 0) != null);
        List<View> seeAll = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), seeAll, null, R.id.dashboard_widget_see_all);
        // Each widget has one see-all view; the next-fixture widget hides it while the
        // upcoming-fixtures widget shows it.
        assertEquals(4, seeAll.size());
        assertEquals(View.GONE, seeAll.get(2).getVisibility());
        assertEquals(View.VISIBLE, seeAll.get(3).getVisibility());

        find(activity, "Big Win", 0).performClick();
        assertEquals(ArticleActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The first see-all in view order belongs to the articles widget, so the timeline intent
        // carries that widget's type and feed URL.
        find(activity, null, R.id.dashboard_widget_see_all).performClick();
        Intent timeline = shadowOf(activity).getNextStartedActivity();
        assertEquals(TimelineContainerActivity.class.getName(), timeline.getComponent().getClassName());
        assertEquals("dashboard_articles", timeline.getStringExtra("timeline_type"));
        assertEquals("/feeds/articles", timeline.getStringExtra("timeline_url"));
    }

    @Test
    public void teamFoundInSettingsGetsItsDashboardAndTheWelcome() {
        startFeed();
        feed.json("/settings", "{\"leagues\":[{\"id\":\"EPL\",\"teams\":[{\"id\":\"t3\",\"name\":\"Arsenal\",\"dashboard_url\":\"/dash/t3\"}]}]}");
        // The saved team has no dashboard URL, and settings supply /dash/t3 for the same id.
        preferences.saveTeam(new LeagueTeam("t3", "Arsenal", null, null, "EPL"), "favourite_team");
        Activity activity = dashboard();

        // peek leaves the recorded intent in place, so the next line can take it and check its
        // class.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MyTeamWelcomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("/dash/t3", preferences.getTeam("favourite_team").getDashboardUrl());
    }

    @Test
    public void teamGoneFromSettingsResetsToOnboarding() {
        startFeed();
        feed.json("/settings", "{\"leagues\":[{\"id\":\"EPL\",\"teams\":[{\"id\":\"t3\",\"name\":\"Arsenal\"}]}]}");
        // t99 is absent from settings; the test seeds a my-team row and a push tag for it so that
        // the reset's clean-up can be seen.
        preferences.saveTeam(new LeagueTeam("t99", "Gone FC", null, null, "EPL"), "favourite_team");
        ContentValues row = new ContentValues();
        row.put("uri", "f1");
        RuntimeEnvironment.getApplication().getContentResolver().insert(MyTeamFixscoreContract.MY_TEAM_FIXSCORES_URI, row);
        UAirship.shared().getPushManager().setTags(Collections.singleton("t99"));
        Activity activity = dashboard();

        await(activity::isFinishing);
        assertEquals(OnboardingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(preferences.getTeam("favourite_team"));
        // The default is true, so a false result shows the flag was written, not merely missing.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("sungoals", 0).getBoolean("onboarding", true));
        assertTrue(UAirship.shared().getPushManager().getTags().isEmpty());
        Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver()
                .query(MyTeamFixscoreContract.MY_TEAM_FIXSCORES_URI, null, null, null, null);
        assertEquals(0, cursor.getCount());
        cursor.close();
    }

    @Test
    public void welcomeCloseIsUnderlinedAndFinishes() {
        Activity welcome = Robolectric.buildActivity(MyTeamWelcomeActivity.class).setup().get();
        TextView close = (TextView) welcome.findViewById(R.id.welcome_close);

        // Exactly one underline span covers the close text.
        assertEquals(1, ((Spanned) close.getText()).getSpans(0, close.length(), UnderlineSpan.class).length);
        close.performClick();
        assertTrue(welcome.isFinishing());
    }
}
