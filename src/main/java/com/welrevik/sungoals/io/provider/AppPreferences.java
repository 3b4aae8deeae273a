/*
 * Wraps SharedPreferences with typed reads and writes for the last viewed page, onboarding flags,
 * a pending payload, a match id and one chosen team per league edition. Team fields are stored
 * under keys formed by appending the league edition id to a fixed prefix, so several editions can
 * each hold a team. Saving a team first clears keys tied to the old team's id. It does this
 * through an RxJava stream whose filter, callback and error handler are ContainsFilter,
 * TeamRemover and ErrorLogger.
 */
package com.welrevik.sungoals.io.provider;

import android.content.SharedPreferences;

import com.welrevik.sungoals.io.model.LeagueTeam;
import com.welrevik.sungoals.io.model.PayloadInfo;

import java.util.Arrays;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;
import timber.log.Timber;

public class AppPreferences {
    private SharedPreferences preferences;

    @Inject
    public AppPreferences(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void setLastViewed(int fragmentPosition) {
        preferences.edit().putInt("last_viewed", fragmentPosition).apply();
    }

    public int getLastViewed() {
        // Returns 0 when nothing has been stored yet.
        return preferences.getInt("last_viewed", 0);
    }

    public void saveTeam(LeagueTeam team, String leagueEditionId) {
        // This runs while the old team is still stored, so the keys it removes are the ones
        // matched by the old team's id.
        removeTeamEntries(leagueEditionId);

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("team_id_" + leagueEditionId, team.getId());
        editor.putString("team_name_" + leagueEditionId, team.getName());
        editor.putString("team_badge_" + leagueEditionId, team.getBadgeUrl());
        editor.putString("team_dashboard_" + leagueEditionId, team.getDashboardUrl());
        editor.putString("team_league_id" + leagueEditionId, team.getLeagueEditionId());
        editor.apply();
    }

    public void clearTeam(String leagueEditionId) {

        SharedPreferences.Editor editor = preferences.edit();
        editor.remove("team_id_" + leagueEditionId);
        editor.remove("team_name_" + leagueEditionId);
        editor.remove("team_badge_" + leagueEditionId);
        editor.remove("team_dashboard_" + leagueEditionId);
        editor.remove("team_league_id" + leagueEditionId);

        editor.apply();
    }

    // Removes every preference whose key contains the stored team's id
    public void removeTeamEntries(String leagueEditionId) {
        // When no team is saved for this edition there is nothing to match, and no key is removed.
        LeagueTeam team = getTeam(leagueEditionId);
        if (team != null) {
            // The stream runs over the key set returned by getAll(). Each matching key is removed
            // with its own apply, and an error is logged rather than thrown.
            Observable.from(preferences.getAll().keySet())
                    .filter(containsFilter(team.getId()))
                    .subscribe(
                            TeamRemover.create(this),
                            ErrorLogger.getInstance());
        }
    }

    static void logError(Throwable e) {
        Timber.e(e, "Error removing team preferences");
    }

    /**
     * Match is by whole "_"-separated part of the key, so an id such as "12" does not match keys
     * holding "123".
     */
    static Boolean containsText(String text, String key) {
        return Arrays.asList(key.split("_")).contains(text);
    }

    private Func1<String, Boolean> containsFilter(final String text) {
        return ContainsFilter.of(text);
    }

    final void removeKey(String key) {
        preferences.edit().remove(key).apply();
    }

    public LeagueTeam getTeam(String leagueEditionId) {
        // A missing id means no team is saved for this edition, so null is returned without
        // reading the other fields.
        String id = preferences.getString("team_id_" + leagueEditionId, null);
        if (id == null) {
            return null;
        }

        String name = preferences.getString("team_name_" + leagueEditionId, null);
        String badgeUrl = preferences.getString("team_badge_" + leagueEditionId, null);
        String dashboardUrl = preferences.getString("team_dashboard_" + leagueEditionId, null);
        // Unlike the other fields, the league edition id falls back to an empty string, so a team
        // with a saved id never carries a null here.
        String readLeagueEditionId = preferences.getString("team_league_id" + leagueEditionId, "");

        return new LeagueTeam(id, name, badgeUrl, dashboardUrl, readLeagueEditionId);
    }

    public void setOnboardingComplete(boolean onboardingComplete) {
        preferences.edit().putBoolean("onboarding", onboardingComplete).apply();
    }

    public void setUpgradeOnboarding(boolean upgradeOnboarding) {
        preferences.edit().putBoolean("upgrade_onboarding", upgradeOnboarding).apply();
    }

    public boolean isUpgradeOnboarding() {
        // Defaults to true, so upgrade onboarding reads as pending until false has been written.
        return preferences.getBoolean("upgrade_onboarding", true);
    }

    public PayloadInfo consumePayload() {
        // The values are read before they are cleared below, so this call returns them and the
        // next call finds none.
        String opaId = preferences.getString("payload_id", null);
        String type = preferences.getString("payload_type", null);
        String editionId = preferences.getString("payload_edition", null);

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("payload_id", null);
        editor.putString("payload_type", null);
        editor.putString("payload_edition", null);
        editor.apply();

        // Only the id decides the result: with no id, null is returned even if a type or edition
        // was stored.
        return opaId != null
                ? new PayloadInfo(opaId, type, editionId)
                : null;
    }

    public void setMatchId(String matchId) {
        preferences.edit().putString("match_id", matchId).apply();
    }

    public String getMatchId() {
        return preferences.getString("match_id", null);
    }
}
