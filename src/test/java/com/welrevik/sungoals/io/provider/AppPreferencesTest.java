/*
 * Exercises AppPreferences over a real SharedPreferences file from Robolectric, reading or writing
 * raw keys directly where the wrapper hides them. It covers storing a team under a caller-chosen
 * slot, removing the entries tied to that team's id, and a payload entry that can be read only
 * once.
 */
package com.welrevik.sungoals.io.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.welrevik.sungoals.io.model.LeagueTeam;
import com.welrevik.sungoals.io.model.PayloadInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest {

    private SharedPreferences shared;
    private AppPreferences preferences;

    @Before
    public void setUp() {
        shared = RuntimeEnvironment.getApplication().getSharedPreferences("test", Context.MODE_PRIVATE);
        preferences = new AppPreferences(shared);
    }

    @Test
    public void teamIsSavedAndReadPerLeagueKey() {
        // The second argument names the slot; reading another slot returns null, and clearTeam
        // empties only the named slot.
        preferences.saveTeam(new LeagueTeam("t3", "Arsenal", "badge", "/dash/t3", "EPL"), "favourite");

        LeagueTeam team = preferences.getTeam("favourite");
        assertEquals("t3", team.getId());
        assertEquals("Arsenal", team.getName());
        assertEquals("/dash/t3", team.getDashboardUrl());
        assertEquals("EPL", team.getLeagueEditionId());
        assertNull(preferences.getTeam("other"));

        preferences.clearTeam("favourite");
        assertNull(preferences.getTeam("favourite"));
    }

    @Test
    public void removeTeamEntriesDropsEveryKeyHoldingTheTeamId() {
        preferences.saveTeam(new LeagueTeam("t14", "Liverpool", null, null, "EPL"), "favourite");
        // match_t140 and match_t1 share a prefix with match_t14, so keeping them shows the removal
        // matches the exact team id rather than part of it.
        shared.edit().putString("match_t14", "x").putString("match_t140", "y").putString("match_t1", "z").apply();

        preferences.removeTeamEntries("favourite");

        assertFalse(shared.contains("match_t14"));
        assertTrue(shared.contains("match_t140"));
        assertTrue(shared.contains("match_t1"));
        // The key team_id_favourite survives, so the saved team's own entry is not among those
        // removed.
        assertTrue(shared.contains("team_id_favourite"));
    }

    @Test
    public void payloadIsConsumedOnce() {
        assertNull(preferences.consumePayload());
        // The payload keys are written raw, as if an earlier step had stored them.
        shared.edit().putString("payload_id", "p1").putString("payload_edition", "EPL").apply();

        PayloadInfo payload = preferences.consumePayload();

        assertEquals("p1", payload.getPayloadId());
        assertEquals("EPL", payload.getEditionId());
        // consumePayload clears what it returned, so a second call finds nothing.
        assertNull(preferences.consumePayload());
    }
}
