/*
 * Tests TimelineContainerActivity for each timeline type it is given. The article timeline loads a
 * first page, fetches newer items through onRetry and older ones through onLoadMore, and purges
 * its items when a page says so. The video timeline shows an error child and reloads through the
 * try-again button. The fixture timeline groups matches into weeks and keeps its tabs and its list
 * in step with each other. Pages are built as JSON with an add_list and optional newer and older
 * links, served from the FeedServer rule; the tests check the adapter item count and the rows
 * actually laid out.
 */
package com.welrevik.sungoals.ui.timeline;

import static com.welrevik.sungoals.FeedServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.welrevik.sungoals.FeedServer;
import com.welrevik.sungoals.R;
import com.welrevik.sungoals.ui.article.ArticleActivity;
import com.welrevik.sungoals.ui.video.VideoPlayerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TimelinesTest {

    @Rule
    public final FeedServer feed = new FeedServer();

    /**
     * The order value is a string; the expected positions below follow it, for example "1" for the
     * newest item shown first.
     */
    private static String article(String uri, String title, String order) {
        return "{\"uri\":\"" + uri + "\",\"type\":\"article/escenic\",\"data\":{\"title\":\"" + title + "\",\"order\":\"" + order + "\"}}";
    }

    /**
     * extra is raw JSON text placed before add_list, so it must end with a comma when it is not
     * empty.
     */
    private static String page(String extra, String... items) {
        return "{" + extra + "\"add_list\":[" + String.join(",", items) + "]}";
    }

    private static TimelineContainerActivity open(String type, String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TimelineContainerActivity.class)
                .putExtra("edition_id", "EPL").putExtra("edition_name", "Premier League")
                .putExtra("timeline_type", type).putExtra("timeline_url", url);
        // visible() attaches the window so the RecyclerView lays out rows that rows() can read.
        return Robolectric.buildActivity(TimelineContainerActivity.class, intent).setup().visible().get();
    }

    private static TimelineFragment<?, ?, ?> fragment(TimelineContainerActivity activity) {
        // The timeline fragment sits in R.id.timeline_container; the wildcard cast fits any of its
        // type parameters.
        return (TimelineFragment<?, ?, ?>) activity.getSupportFragmentManager().findFragmentById(R.id.timeline_container);
    }

    /**
     * Reads only the child views that are laid out, which can lag behind the adapter count, so the
     * tests wait for both.
     */
    private static List<String> rows(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    @Test
    public void articlesLoadRefreshLoadOlderAndPurge() {
        // The first page has two items and links to one newer and one older page.
        feed.json("/feeds/articles", page("\"newer_uri\":\"/feeds/articles/newer\",\"older_uri\":\"/feeds/articles/older\",",
                article("a1", "First", "2"), article("a2", "Second", "3")))
                .json("/feeds/articles/newer", page("", article("a0", "Newest", "1")))
                .json("/feeds/articles/older", page("", article("a3", "Oldest", "4")));
        TimelineContainerActivity activity = open("dashboard_articles", "/feeds/articles");
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.timeline_feed_list);

        await(() -> list.getAdapter().getItemCount() == 2);
        await(() -> activity.findViewById(R.id.ad_container).getVisibility() == View.GONE);
        // Child 1 of the animator is the list; the video test shows that child 2 is the error.
        assertEquals(1, ((ViewAnimator) activity.findViewById(R.id.timeline_view_animator)).getDisplayedChild());

        // onRetry fetches the newer page, whose order "1" item is expected at the top.
        fragment(activity).onRetry();
        await(() -> list.getAdapter().getItemCount() == 3);
        await(() -> rows(list).size() == 3);
        assertEquals("Newest", rows(list).get(0));

        // onLoadMore fetches the older page, whose item is expected last, at index 3.
        fragment(activity).onLoadMore();
        await(() -> list.getAdapter().getItemCount() == 4);
        await(() -> rows(list).size() == 4);
        assertEquals("Oldest", rows(list).get(3));

        list.getChildAt(0).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArticleActivity.class.getName(), opened.getComponent().getClassName());

        // A newer page with purge true replaces every item, leaving only "Only".
        feed.json("/feeds/articles/newer", page("\"purge\":true,", article("b1", "Only", "1")));
        fragment(activity).onRetry();
        await(() -> list.getAdapter().getItemCount() == 1);
        await(() -> rows(list).size() == 1 && "Only".equals(rows(list).get(0)));
    }

    @Test
    public void failedFirstLoadShowsTheErrorChildAndRetryReloads() {
        // The first load fails, so the animator is expected to show child 2, the error.
        feed.fail("/feeds/videos");
        TimelineContainerActivity activity = open("dashboard_videos", "/feeds/videos");
        ViewAnimator animator = (ViewAnimator) activity.findViewById(R.id.timeline_view_animator);

        await(() -> animator.getDisplayedChild() == 2);

        // Serves a valid single video page before the retry tap.
        feed.json("/feeds/videos", page("", "{\"uri\":\"v1\",\"type\":\"video/velmenix\",\"data\":{\"description\":\"Goals\",\"embed_code\":\"E1\"}}"));
        activity.findViewById(R.id.error_try_again_button).performClick();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.timeline_feed_list);
        await(() -> animator.getDisplayedChild() == 1 && rows(list).size() == 1);
        assertEquals("Goals", rows(list).get(0));

        list.getChildAt(0).performClick();
        Intent played = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), played.getComponent().getClassName());
    }

    @Test
    public void matchCentreTabsAndListFollowEachOther() {
        // Three weeks of eight fixtures make 24 items; match_date is week * 100 + match, for
        // example 203 for week 2, match 3.
        List<String> fixtures = new ArrayList<>();
        for (int week = 1; week <= 3; week++) {
            for (int match = 0; match < 8; match++) {
                fixtures.add("{\"uri\":\"f" + week + match + "\",\"type\":\"fixscore\",\"data\":{\"collection_name\":\"Week " + week
                        + "\",\"collection_order\":\"" + week + "\",\"match_date\":" + (week * 100 + match)
                        + ",\"home_team\":{\"name\":\"Home" + week + match + "\"},\"away_team\":{\"name\":\"Away\"}}}");
            }
        }
        feed.json("/feeds/fixtures", page("", fixtures.toArray(new String[0])));
        TimelineContainerActivity activity = open("dashboard_fixtures", "/feeds/fixtures");
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.match_centre_content);
        // The tabs sit in the first child of the tab view, one per week.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.match_centre_tabs)).getChildAt(0);

        // 27 items are the 24 fixtures plus 3 more, and one tab is expected per week.
        await(() -> list.getAdapter().getItemCount() == 27 && tabs.getChildCount() == 3);
        assertEquals("Week 2", ((TextView) ((ViewGroup) tabs.getChildAt(1)).getChildAt(0)).getText().toString());

        tabs.getChildAt(2).performClick();
        // Clicking the third tab, Week 3, is expected to scroll the list to first visible position
        // 19.
        await(() -> ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() == 19);

        list.scrollToPosition(0);
        await(() -> ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() == 0);
        // Scrolls by 20 rows of 48dp each in pixels; at density 1 that is 960 px. The second tab's
        // text turning white shows that the list position drives which tab is selected.
        list.scrollBy(0, 20 * 48 * (int) activity.getResources().getDisplayMetrics().density);
        await(() -> ((TextView) ((ViewGroup) tabs.getChildAt(1)).getChildAt(0)).getCurrentTextColor()
                == activity.getResources().getColor(android.R.color.white));
    }

    @Test
    public void unknownTimelineTypeFinishes() {
        // A timeline type that the container does not handle makes it finish during setup.
        assertTrue(open("dashboard_league_table", "/feeds/table").isFinishing());
    }
}
