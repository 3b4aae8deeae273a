/*
 * Tests the league table screen and the promoted apps list with Robolectric. The table screen is
 * expected to request a summary table (the URL plus "?summary=true") and the full table at the
 * same URL, showing whichever it gets and keeping the full table when later loads fail. Rows are
 * counted from the row container, in which a group header counts as one child. The apps test
 * installs one known package through the shadow package manager and checks each row's button text
 * and the store link that a click starts.
 */
package com.welrevik.sungoals.ui.table;

import static com.welrevik.sungoals.FeedServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.welrevik.sungoals.FeedServer;
import com.welrevik.sungoals.R;
import com.welrevik.sungoals.io.model.SunApp;
import com.welrevik.sungoals.ui.settings.SunAppsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TableAndAppsTest {

    @Rule
    public final FeedServer feed = new FeedServer();

    /**
     * Builds a one-group standings payload; for example, table("Leeds", "Hull") gives Leeds at
     * position 1 and Hull at 2, each with played 3, won 2, drawn 1, lost 0, goal difference 4 and
     * 7 points.
     */
    private static String table(String... teams) {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < teams.length; i++) {
            // A comma goes before every row but the first, so the standings array stays valid
            // JSON.
            rows.append(i == 0 ? "" : ",").append("{\"name\":\"").append(teams[i]).append("\",\"position\":").append(i + 1)
                    .append(",\"played\":3,\"won\":2,\"drawn\":1,\"lost\":0,\"goal_difference\":4,\"points\":7}");
        }
        return "{\"payloads\":[{\"group_name\":\"Group A\",\"standings\":[" + rows + "]}]}";
    }

    /**
     * Passes the edition id and the table URL from this server; setup brings the activity to
     * resumed and visible.
     */
    private ActivityController<LeagueTableActivity> open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LeagueTableActivity.class)
                .putExtra("edition_id", "EPL").putExtra("table_url", feed.url("/tables/epl"));
        return Robolectric.buildActivity(LeagueTableActivity.class, intent).setup();
    }

    private static int rows(Activity activity) {
        return ((ViewGroup) activity.findViewById(R.id.league_table_rows)).getChildCount();
    }

    @Test
    public void summaryComesFirstThenTheFullTable() {
        // The summary has one team and the full table has three, so the row count shows which one
        // is on screen.
        feed.json("/tables/epl?summary=true", table("Leeds")).json("/tables/epl", table("Leeds", "Hull", "Derby"));
        Activity activity = open().get();

        // Four rows are one "Group A" header plus three teams, which can only come from the full
        // table.
        await(() -> rows(activity) == 4);
        assertEquals("Group A", ((TextView) ((ViewGroup) activity.findViewById(R.id.league_table_rows)).getChildAt(0)).getText().toString());
        String first = ((TextView) ((ViewGroup) activity.findViewById(R.id.league_table_rows)).getChildAt(1)).getText().toString();
        // The row text is expected to have a space-padded position, the name, then the numbers
        // separated by whitespace, with the goal difference signed, as in "+4".
        assertTrue(first, first.matches(" 1 Leeds\\s+3\\s+2\\s+1\\s+0\\s+\\+4\\s+7"));
        // Exactly two requests: the summary and the full table.
        assertEquals(2, feed.server.getRequestCount());
    }

    @Test
    public void failedSummaryStillReachesTheFullTableAndLaterFailuresKeepIt() {
        // The summary fails and the full table has two teams, so three rows are expected.
        feed.fail("/tables/epl?summary=true").json("/tables/epl", table("Leeds", "Hull"));
        ActivityController<LeagueTableActivity> controller = open();
        Activity activity = controller.get();
        // Waits for the header plus two teams.
        await(() -> rows(activity) == 3);

        feed.fail("/tables/epl");
        // The lifecycle cycle makes the screen request again, now against a failing full table.
        controller.pause().stop().restart().resume();
        // A third request shows a refresh was attempted; the rows and the hidden error must
        // survive its failure.
        await(() -> feed.server.getRequestCount() == 3);
        assertEquals(3, rows(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.league_table_error).getVisibility());
    }

    @Test
    public void bothFeedsFailingShowTheError() {
        // Neither URL is served here, so both loads fail.
        Activity activity = open().get();

        await(() -> activity.findViewById(R.id.league_table_error).getVisibility() == View.VISIBLE);
        assertEquals(0, rows(activity));
    }

    @Test
    public void promotedAppsShowWhetherEachIsInstalled() {
        // Only SUN_DREAM_TEAM_PACKAGE_NAME is installed, so that app's row should offer open and
        // the other row install.
        PackageInfo installed = new PackageInfo();
        installed.packageName = SunApp.SUN_DREAM_TEAM_PACKAGE_NAME;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        Activity apps = Robolectric.buildActivity(SunAppsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SunAppsActivity.class).putExtra("edition", "EPL")).setup().get();
        ViewGroup list = (ViewGroup) apps.findViewById(R.id.sun_apps_list);

        // Two promoted apps are listed; the first is expected to be the one not installed.
        assertEquals(2, list.getChildCount());
        assertEquals(apps.getString(R.string.sun_app_install), ((Button) list.getChildAt(0).findViewById(R.id.sun_app_action)).getText().toString());
        assertEquals(apps.getString(R.string.sun_app_open), ((Button) list.getChildAt(1).findViewById(R.id.sun_app_action)).getText().toString());

        list.getChildAt(0).findViewById(R.id.sun_app_action).performClick();
        assertEquals("market://details?id=" + SunApp.SUN_MOBILE_PACKAGE_NAME, shadowOf(apps).getNextStartedActivity().getDataString());
    }
}
