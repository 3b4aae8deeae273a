/*
 * Walks the notification onboarding and settings screens with Robolectric. The picker path goes
 * from onboarding through leagues and team picker to confirm, and ends on the dashboard with the
 * chosen team saved and its push tags set. Each screen is built from the intent that the previous
 * screen started. Responses come from the FeedServer rule, in which the start feed points the
 * settings URL back at the same server. The tests read and write the app's shared preferences, the
 * application's enabled flag and the push manager's tags directly.
 */
package com.welrevik.sungoals.ui.notifications;

import static com.welrevik.sungoals.FeedServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.urbanairship.UAirship;
import com.welrevik.sungoals.FeedServer;
import com.welrevik.sungoals.R;
import com.welrevik.sungoals.app.SunGoalsApplication;
import com.welrevik.sungoals.io.model.LeagueTeam;
import com.welrevik.sungoals.io.provider.AppPreferences;
import com.welrevik.sungoals.ui.dashboard.DashboardActivity;
import com.welrevik.sungoals.ui.notifications.confirm.ConfirmTeamActivity;
import com.welrevik.sungoals.ui.notifications.leagues.BrowseLeaguesActivity;
import com.welrevik.sungoals.ui.notifications.onboarding.OnboardingActivity;
import com.welrevik.sungoals.ui.notifications.settings.NotificationsActivity;
import com.welrevik.sungoals.ui.notifications.teams.TeamPickerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    @Rule
    public final FeedServer feed = new FeedServer();

    /**
     * Two global tags, goals and kickoff, and one league, EPL, with only the goals tag and a
     * single team t3.
     */
    private static final String SETTINGS = "{\"tags\":[{\"name\":\"Goals\",\"tag\":\"goals\"},{\"name\":\"Kick-off\",\"tag\":\"kickoff\"}],"
            + "\"leagues\":[{\"id\":\"EPL\",\"name\":\"Premier League\",\"tags\":[{\"name\":\"Goals\",\"tag\":\"goals\"}],"
            + "\"teams\":[{\"id\":\"t3\",\"name\":\"Arsenal\",\"dashboard_url\":\"/dash/t3\"}]}]}";

    /**
     * Opens the "sungoals" preferences in mode 0 (MODE_PRIVATE), the same file name the deep link
     * tests use for the match id.
     */
    private final AppPreferences preferences = new AppPreferences(RuntimeEnvironment.getApplication().getSharedPreferences("sungoals", 0));

    private static Activity open(Class<? extends Activity> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Consumes the next started intent and fails unless it targets the expected activity; the
     * intent is returned so the next screen can be built from it.
     */
    private static Intent next(Activity from, Class<? extends Activity> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private void settingsFeed() {
        // The start feed names feed.url("/settings") as its settings URL and lists no editions, so
        // the settings request also goes to this server.
        feed.json("/app/v8/start", "{\"settings\":\"" + feed.url("/settings") + "\",\"editions\":[]}").json("/settings", SETTINGS);
    }

    @Test
    public void pickingALeagueAndTeamSavesTheTeamAndItsPushTags() {
        settingsFeed();
        // A null intent is passed; onboarding needs no extras.
        Activity onboarding = open(OnboardingActivity.class, null);
        onboarding.findViewById(R.id.onboarding_pick_team).performClick();
        // Tapping "pick team" is expected to set the application's enabled flag before leagues
        // open.
        assertTrue(SunGoalsApplication.getInstance().getEnabledFlag());

        Activity leagues = open(BrowseLeaguesActivity.class, next(onboarding, BrowseLeaguesActivity.class));
        ViewGroup leagueList = (ViewGroup) leagues.findViewById(R.id.leagues_list);
        // Waits for the league list to load; SETTINGS has one league, so one row is expected.
        await(() -> leagueList.getChildCount() == 1);
        assertEquals("Premier League", ((TextView) leagueList.getChildAt(0)).getText().toString());
        leagueList.getChildAt(0).performClick();

        // Takes the first row of the team list, Arsenal, without waiting, since the teams come
        // with the league.
        Activity teams = open(TeamPickerActivity.class, next(leagues, TeamPickerActivity.class));
        ((ViewGroup) teams.findViewById(R.id.teams_list)).getChildAt(0).performClick();

        Activity confirm = open(ConfirmTeamActivity.class, next(teams, ConfirmTeamActivity.class));
        assertEquals("Arsenal", ((TextView) confirm.findViewById(R.id.confirm_team_name)).getText().toString());
        confirm.findViewById(R.id.confirm_team_button).performClick();

        // Confirming is expected to start the dashboard and save the team under the
        // "favourite_team" key.
        next(confirm, DashboardActivity.class);
        LeagueTeam saved = preferences.getTeam("favourite_team");
        assertEquals("t3", saved.getId());
        assertEquals("EPL", saved.getLeagueEditionId());
        // The saved tags are the team id plus the league's tag goals; kickoff is a global tag
        // only, so it is not included.
        assertEquals(new HashSet<>(Arrays.asList("t3", "goals")), UAirship.shared().getPushManager().getTags());
    }

    @Test
    public void backFromLeaguesClearsTheFlagAndAFailedFeedShowsTheError() {
        // The flag is set first so the test can see back press clear it.
        SunGoalsApplication.getInstance().setEnabledFlag(true);
        // No feed is served in this test, so the leagues screen is expected to show its error.
        Activity leagues = open(BrowseLeaguesActivity.class, null);

        await(() -> leagues.findViewById(R.id.leagues_error).getVisibility() == View.VISIBLE);
        leagues.onBackPressed();
        assertFalse(SunGoalsApplication.getInstance().getEnabledFlag());
    }

    @Test
    public void leaguesStillLoadAfterABriefPause() {
        settingsFeed();
        // Serves /settings slowly so the response arrives after the pause and resume below.
        feed.slow("/settings", SETTINGS);
        // Pausing and resuming right after setup must not lose the request that is still pending.
        Activity leagues = Robolectric.buildActivity(BrowseLeaguesActivity.class).setup().pause().resume().get();
        ViewGroup leagueList = (ViewGroup) leagues.findViewById(R.id.leagues_list);

        await(() -> leagueList.getChildCount() == 1);
    }

    @Test
    public void settingsShowTheTeamsTagsAsSwitchesOfThePushTags() {
        settingsFeed();
        // Saves Arsenal in league EPL under "favourite_team", as the picker flow would.
        preferences.saveTeam(new LeagueTeam("t3", "Arsenal", null, "/dash/t3", "EPL"), "favourite_team");
        // Presets the push tags so the switches have a known starting state.
        UAirship.shared().getPushManager().setTags(new HashSet<>(Arrays.asList("t3", "goals")));
        Activity settings = open(NotificationsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NotificationsActivity.class).putExtra("settings", feed.url("/settings")));
        ViewGroup tags = (ViewGroup) settings.findViewById(R.id.notifications_tags);

        // One switch per global tag, in SETTINGS order: goals first, then kickoff.
        await(() -> tags.getChildCount() == 2);
        assertEquals("Arsenal", ((TextView) settings.findViewById(R.id.notifications_team)).getText().toString());
        // Goals is on because its tag is in the preset push tags, and kickoff is off because its
        // tag is not.
        assertTrue(((Switch) tags.getChildAt(0)).isChecked());
        assertFalse(((Switch) tags.getChildAt(1)).isChecked());

        ((Switch) tags.getChildAt(1)).setChecked(true);
        ((Switch) tags.getChildAt(0)).setChecked(false);
        // Toggling the switches is expected to update the push tags at once and keep the team id
        // t3.
        assertEquals(new HashSet<>(Arrays.asList("t3", "kickoff")), UAirship.shared().getPushManager().getTags());
    }

    @Test
    public void settingsWithoutTeamOrFeedShowTheirStates() {
        // With no saved team, the no-team state is shown and no feed is needed.
        Activity noTeam = open(NotificationsActivity.class, null);
        assertEquals(View.VISIBLE, noTeam.findViewById(R.id.notifications_no_team).getVisibility());

        preferences.saveTeam(new LeagueTeam("t3", "Arsenal", null, "/dash/t3", "EPL"), "favourite_team");
        Activity failed = open(NotificationsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NotificationsActivity.class).putExtra("settings", feed.url("/settings")));
        // Nothing is served at /settings here, so the error shows and the no-team view stays
        // hidden because a team is saved.
        await(() -> failed.findViewById(R.id.notifications_error).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, failed.findViewById(R.id.notifications_no_team).getVisibility());
    }
}
