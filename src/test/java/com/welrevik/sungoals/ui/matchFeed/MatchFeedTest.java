/*
 * Drives the match feed screen under Robolectric. It starts the activity from a Fixscore parsed
 * from JSON while the first payload request is set up to fail, and checks that the screen still
 * shows the intent's values. It then serves an updated payload and cycles the activity through
 * pause, stop, restart and resume so it fetches again, and waits for the new scores. The
 * FeedServer rule holds the responses per path, and its request count is how the test knows a
 * fetch has happened. Finally onDone and onFailed are called directly to check how each sets the
 * error banner.
 */
package com.welrevik.sungoals.ui.matchFeed;

import static com.welrevik.sungoals.FeedServer.await;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.welrevik.sungoals.FeedServer;
import com.welrevik.sungoals.R;
import com.welrevik.sungoals.io.model.deserialize.Fixscore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MatchFeedTest {

    @Rule
    public final FeedServer feed = new FeedServer();

    /**
     * Casts the view found by id to TextView, so an id that names another view type throws
     * ClassCastException.
     */
    private static String score(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void matchFeedKeepsTheLastGoodScoreAndRefreshes() {
        Fixscore opened = new Gson().fromJson("{\"uri\":\"F1\",\"match_id\":\"m1\",\"match_status\":\"Kick Off\","
                + "\"home_team\":{\"name\":\"Leeds\",\"score\":0},\"away_team\":{\"name\":\"Hull\",\"score\":0}}", Fixscore.class);
        // Because this request is set up to fail, every value checked before the second response
        // must come from the Fixscore passed in the intent.
        feed.fail("/app/v8/payloads/F1");
        // The extra key is the activity's simple name plus ".EXTRA_FIXSCORE", so renaming the
        // class changes the key the activity must read.
        ActivityController<MatchFeedActivity> controller = Robolectric.buildActivity(MatchFeedActivity.class,
                new android.content.Intent().putExtra(MatchFeedActivity.class.getSimpleName() + ".EXTRA_FIXSCORE", opened)
                        .putExtra("edition_name", "Championship")).setup();
        Activity screen = controller.get();

        // Exactly one request means the screen tried the payload once before the initial checks
        // run.
        await(() -> feed.server.getRequestCount() == 1);
        assertEquals("Leeds", score(screen, R.id.match_home_team));
        assertEquals("0", score(screen, R.id.match_home_score));
        assertEquals("Kick Off", score(screen, R.id.match_status));
        assertEquals("Championship", score(screen, R.id.match_edition));

        // The new response wraps a Fixscore under "data" with a 2 to 1 score and status "Second
        // Half", served on the same path that failed before.
        feed.json("/app/v8/payloads/F1", "{\"uri\":\"F1\",\"type\":\"fixscore\",\"data\":{\"uri\":\"F1\",\"match_id\":\"m1\","
                + "\"match_status\":\"Second Half\",\"home_team\":{\"name\":\"Leeds\",\"score\":2},\"away_team\":{\"name\":\"Hull\",\"score\":1}}}");
        // Only the lifecycle cycle can bring in the new scores, so seeing them shows the screen
        // fetches again when it returns to the foreground.
        controller.pause().stop().restart().resume();

        await(() -> "2".equals(score(screen, R.id.match_home_score)));
        assertEquals("1", score(screen, R.id.match_away_score));
        assertEquals("Second Half", score(screen, R.id.match_status));

        ((MatchFeedActivity) screen).onDone();
        // The test expects onDone to leave the banner visible and onFailed to hide it.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.error_view_banner).getVisibility());
        ((MatchFeedActivity) screen).onFailed();
        assertEquals(View.GONE, screen.findViewById(R.id.error_view_banner).getVisibility());
    }
}
