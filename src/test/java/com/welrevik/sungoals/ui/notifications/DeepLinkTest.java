/*
 * Checks how PayloadLoaderActivity turns an incoming link, or a PayloadInfo extra, into the next
 * screen. Each test serves payloads through the FeedServer rule, opens the loader, waits until it
 * has started another activity, and then builds that activity from the captured intent. The cases
 * cover articles with share and tracking, video playback with a token, blackout periods, fixscore
 * payloads, site links and a failed load. Robolectric shadows are used to read started intents,
 * results and logs. Where a case depends on editions or on the open match, the application
 * singleton or shared preferences are set directly first.
 */
package com.welrevik.sungoals.ui.notifications;

import static com.welrevik.sungoals.FeedServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import com.velmenix.android.VelmenixPlayerLayout;
import com.welrevik.sungoals.FeedServer;
import com.welrevik.sungoals.R;
import com.welrevik.sungoals.app.SunGoalsApplication;
import com.welrevik.sungoals.io.model.BlackoutPeriod;
import com.welrevik.sungoals.io.model.Edition;
import com.welrevik.sungoals.io.model.PayloadInfo;
import com.welrevik.sungoals.io.provider.AppPreferences;
import com.welrevik.sungoals.ui.StartingActivity;
import com.welrevik.sungoals.ui.article.ArticleActivity;
import com.welrevik.sungoals.ui.matchFeed.MatchFeedActivity;
import com.welrevik.sungoals.ui.video.VideoPlayerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    @Rule
    public final FeedServer feed = new FeedServer();

    /**
     * Blackout is on in this shared payload; String.replace swaps every "true" in the text, and
     * this JSON has only the one.
     */
    private static final String VIDEO = "{\"uri\":\"V1\",\"type\":\"video/velmenix\",\"edition_id\":\"EPL\","
            + "\"subject_to_blackout\":true,\"data\":{\"embed_code\":\"E1\",\"description\":\"Goals\"}}";

    /**
     * Robolectric's setup runs create, start, postCreate, resume and visible, so the returned
     * activity is fully on screen.
     */
    private static Activity open(Class<? extends Activity> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * An ACTION_VIEW intent with the URL as its data, the way a link arrives from outside the app.
     */
    private static Intent link(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    /** Opens the loader and waits until it starts the next screen, which is returned. */
    private static Intent loadNext(Activity loader) {
        // Peeking does not consume the intent, so the wait leaves it in the queue for
        // getNextStartedActivity, which does remove it; a later call returns null unless another
        // activity has been started.
        await(() -> shadowOf(loader).peekNextStartedActivity() != null);
        return shadowOf(loader).getNextStartedActivity();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void articleLinkOpensTheArticleThatSharesAndTracks() {
        feed.json("/app/v8/payloads/A1", "{\"uri\":\"A1\",\"type\":\"article/escenic\",\"edition_id\":\"EPL\",\"data\":{"
                + "\"title\":\"Big Win\",\"kicker\":\"REPORT\",\"author\":\"Jo Bloggs\",\"story\":\"<p>They won.</p>\","
                + "\"escenic_id\":\"e1\",\"share_url\":\"https://share.example/a1\",\"publication_date\":0}}");
        // The link's last path segment A1 matches the payload path served above.
        Activity loader = open(PayloadLoaderActivity.class, link("sunfootball://app/articles/A1"));

        Intent next = loadNext(loader);
        assertEquals(ArticleActivity.class.getName(), next.getComponent().getClassName());
        // The loader finishes itself once it has handed over to the article.
        assertTrue(loader.isFinishing());

        // Clearing the log here means the count of three tagged entries below covers only opening
        // the article and sharing it.
        ShadowLog.clear();
        Activity article = open(ArticleActivity.class, next);
        assertEquals("Big Win", text(article, R.id.article_headline));
        assertEquals("REPORT", text(article, R.id.article_kicker));
        assertEquals("Jo Bloggs", text(article, R.id.article_author));
        assertEquals("They won.", text(article, R.id.article_story).trim());

        article.findViewById(R.id.article_share).performClick();
        Intent share = shadowOf(article).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Big Win https://share.example/a1", share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(3, ShadowLog.getLogsForTag("Tealium").size());
    }

    @Test
    public void videoPayloadOpensThePlayerPlayingWithItsToken() {
        // Blackout is turned off here, and the token path uses the payload's embed code E1.
        feed.json("/app/v8/payloads/V1", VIDEO.replace("true", "false"))
                .json("/app/v8/velmenix/token/E1", "{\"Status\":\"ok\",\"embed_token\":\"TOKEN\"}");
        // This case starts the loader with a PayloadInfo extra naming V1 instead of a link.
        Activity loader = open(PayloadLoaderActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                PayloadLoaderActivity.class).putExtra("payload_info", new PayloadInfo("V1", null, null)));

        Intent next = loadNext(loader);
        assertEquals(VideoPlayerActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<VideoPlayerActivity> player = Robolectric.buildActivity(VideoPlayerActivity.class, next).setup();
        VelmenixPlayerLayout layout = (VelmenixPlayerLayout) player.get().findViewById(R.id.video_player_layout);

        // Playback is awaited because the token arrives from the feed server after setup.
        await(layout::isPlaying);
        assertEquals("E1", layout.getEmbedCode());
        assertEquals("TOKEN", layout.getToken());
        // Pause and stop must stop playback, and restart alone, with no resume, must start it
        // again.
        player.pause().stop();
        assertTrue(!layout.isPlaying());
        player.restart();
        assertTrue(layout.isPlaying());
    }

    @Test
    public void blackoutVideoEndsWithResultOneAndTheLoaderShowsIt() {
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives the array
        // index; a Wednesday gives 4, which maps to "WED".
        String today = new String[] {"SUN", "MON", "TUE", "WED", "THU", "FRI", "SAT"}[
                Calendar.getInstance(Locale.UK).get(Calendar.DAY_OF_WEEK) - 1];
        Edition edition = new Edition();
        edition.setId("EPL");
        edition.setType(Edition.TYPE_LEAGUE_DASHBOARD);
        // The window runs from 00:00 to 23:59 of today, so the test runs inside it for almost any
        // time of day.
        edition.setBlackoutPeriod(new BlackoutPeriod(today + " 00:00", today + " 23:59"));
        // Replaces the application's editions with this single edition, whose id matches the
        // payload's edition_id "EPL".
        SunGoalsApplication.getInstance().setEditions(Collections.singletonList(edition));
        feed.json("/app/v8/payloads/V1", VIDEO);
        // The link uses the articles path even though the payload served for V1 is a video.
        Activity loader = open(PayloadLoaderActivity.class, link("sunfootball://app/articles/V1"));

        Intent next = loadNext(loader);
        Activity player = open(VideoPlayerActivity.class, next);
        // The player finishes at once and reports result code 1, which marks the blackout case.
        assertTrue(player.isFinishing());
        assertEquals(1, shadowOf(player).getResultCode());

        // The result is fed back to the loader by hand, and the loader is then expected to add a
        // dialog fragment.
        shadowOf(loader).receiveResult(next, 1, null);
        await(() -> !((PayloadLoaderActivity) loader).getSupportFragmentManager().getFragments().isEmpty());
        // Takes the first fragment to be the dialog; the wait above only ensures the list is not
        // empty.
        DialogFragment dialog = (DialogFragment) ((PayloadLoaderActivity) loader).getSupportFragmentManager().getFragments().get(0);
        assertEquals(loader.getString(R.string.error_blackout_period_title),
                ((TextView) dialog.getView().findViewById(R.id.error_dialog_title)).getText().toString());
    }

    @Test
    public void fixscorePayloadOpensTheMatchFeedUnlessThatMatchIsOpen() {
        // A fixscore payload whose teams have no scores and no status; only the match id "m1"
        // matters to this case.
        feed.json("/app/v8/payloads/F1", "{\"uri\":\"F1\",\"type\":\"fixscore\",\"edition_id\":\"EPL\",\"data\":"
                + "{\"uri\":\"F1\",\"match_id\":\"m1\",\"home_team\":{\"name\":\"Leeds\"},\"away_team\":{\"name\":\"Hull\"}}}");
        Intent next = loadNext(open(PayloadLoaderActivity.class, link("sunfootball://app/articles/F1")));
        assertEquals(MatchFeedActivity.class.getName(), next.getComponent().getClassName());

        // Mode 0 is MODE_PRIVATE; storing "m1" as the match id makes the same link end without
        // opening a second match feed.
        new AppPreferences(RuntimeEnvironment.getApplication().getSharedPreferences("sungoals", 0)).setMatchId("m1");
        Activity again = open(PayloadLoaderActivity.class, link("sunfootball://app/articles/F1"));
        await(again::isFinishing);
        // A null result shows the loader finished without starting any activity.
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void siteLinkWithoutIdOpensTheLauncherAndWithIdLoadsTheArticle() {
        // With no numeric id in the path, the launcher is expected to start right away, with no
        // wait and no request.
        Activity loader = open(PayloadLoaderActivity.class, link("https://www.football-news.example/sport/football/"));
        assertEquals(StartingActivity.class.getName(), shadowOf(loader).getNextStartedActivity().getComponent().getClassName());

        open(PayloadLoaderActivity.class, link("https://www.football-news.example/sport/football/12345/big-win/"));
        // A numeric path segment becomes the article id in the request path, with or without a
        // trailing slug.
        await(() -> feed.server.getRequestCount() == 1);
        try {
            // takeRequest returns recorded requests in order and can be interrupted, hence the try
            // block.
            assertEquals("/app/v8/articles/12345", feed.server.takeRequest().getPath());
            open(PayloadLoaderActivity.class, link("https://www.football-news.example/sport/football/678"));
            await(() -> feed.server.getRequestCount() == 2);
            assertEquals("/app/v8/articles/678", feed.server.takeRequest().getPath());
        } catch (InterruptedException e) {
            // Rethrows the interruption as AssertionError so the test fails instead of needing a
            // throws clause.
            throw new AssertionError(e);
        }
    }

    @Test
    public void failedLoadIsShownOnTheLoader() {
        // Nothing is served for "missing" here, so the load is expected to fail.
        Activity loader = open(PayloadLoaderActivity.class, link("sunfootball://app/articles/missing"));
        View error = loader.findViewById(R.id.payload_loader_error);

        await(() -> error.getVisibility() == View.VISIBLE);
        // The error text is expected to end with the failed request's path.
        assertTrue(((TextView) error).getText().toString().endsWith("/app/v8/payloads/missing"));
        assertEquals(View.GONE, loader.findViewById(R.id.loading_ball_image).getVisibility());
    }
}
