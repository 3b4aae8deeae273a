/*
 * Runs the app's ContentProvider through the real ContentResolver under Robolectric, using the
 * table contracts to name columns and build URIs. The tests cover replace-on-insert, ordered
 * queries and deletes on the fixtures table, reading match video rows back into a Video, and the
 * batch that clears the my-team tables. They also cover how ConnectivityReceiver reports network
 * changes to its listener.
 */
package com.welrevik.sungoals.io.provider;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.welrevik.sungoals.AppCallbacks;
import com.welrevik.sungoals.io.ConnectivityReceiver;
import com.welrevik.sungoals.io.database.FixtureContract;
import com.welrevik.sungoals.io.database.MatchVideoContract;
import com.welrevik.sungoals.io.database.MyTeamArticleContract;
import com.welrevik.sungoals.io.database.MyTeamFixscoreContract;
import com.welrevik.sungoals.io.database.MyTeamVideoContract;
import com.welrevik.sungoals.io.model.Video;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SunGoalsProviderTest {

    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    /**
     * Counts every row at uri and closes the cursor so no query leaves a cursor open.
     */
    private int count(android.net.Uri uri) {
        Cursor cursor = resolver.query(uri, null, null, null, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    @Test
    public void rowsAreInsertedReplacedQueriedInOrderAndDeleted() {
        ContentValues first = new ContentValues();
        first.put(FixtureContract.uriColumn.getColumnName(), "f/1");
        first.put(FixtureContract.matchDateColumn.getColumnName(), 200L);
        ContentValues second = new ContentValues();
        second.put(FixtureContract.uriColumn.getColumnName(), "f/2");
        second.put(FixtureContract.matchDateColumn.getColumnName(), 100L);
        resolver.insert(FixtureContract.FIXTURES_URI, first);
        resolver.insert(FixtureContract.FIXTURES_URI, second);
        first.put(FixtureContract.stadiumColumn.getColumnName(), "Anfield");
        // Inserting f/1 again with an added stadium replaces the earlier row instead of adding a
        // third, so the count stays 2 and the stadium appears on the replacing row.
        resolver.insert(FixtureContract.FIXTURES_URI, first);

        // Under SORT_ORDER, f/2 at match date 100 comes before f/1 at 200, even though it was
        // inserted second.
        Cursor cursor = resolver.query(FixtureContract.FIXTURES_URI, null, null, null, MyTeamFixscoreContract.SORT_ORDER);
        assertEquals(2, cursor.getCount());
        cursor.moveToFirst();
        assertEquals("f/2", FixtureContract.uriColumn.getValue(cursor));
        cursor.moveToNext();
        assertEquals("Anfield", FixtureContract.stadiumColumn.getValue(cursor));
        cursor.close();

        // delete returns the number of rows removed; only the row whose uri is f/1 matches.
        assertEquals(1, resolver.delete(FixtureContract.FIXTURES_URI,
                FixtureContract.uriColumn.getColumnName() + " = ?", new String[] {"f/1"}));
        assertEquals(1, count(FixtureContract.FIXTURES_URI));
    }

    @Test
    public void matchVideoRowsCarryTheMatchIdAfterTheVideoColumns() {
        // The row mixes video columns with a match id, and populateFromMatchFeedCursor must still
        // find the embed code in it.
        ContentValues values = new ContentValues();
        values.put(MatchVideoContract.URI.getColumnName(), "v/1");
        values.put(MatchVideoContract.EMBED_CODE.getColumnName(), "abc");
        values.put(MatchVideoContract.matchIdColumn.getColumnName(), "m7");
        resolver.insert(MatchVideoContract.MATCH_VIDEO_URI, values);

        Cursor cursor = resolver.query(MatchVideoContract.MATCH_VIDEO_URI, null, null, null, null);
        cursor.moveToFirst();
        Video video = Video.populateFromMatchFeedCursor(cursor);
        cursor.close();
        assertEquals("abc", video.getEmbedCode());
    }

    @Test
    public void batchEmptiesTheThreeMyTeamTables() throws Exception {
        // One row goes into each of four tables, the fixtures table included, so the result can
        // show that the batch leaves tables outside the my-team set alone.
        for (android.net.Uri uri : new android.net.Uri[] {MyTeamVideoContract.MY_TEAM_VIDEO_URI,
                MyTeamFixscoreContract.MY_TEAM_FIXSCORES_URI, MyTeamArticleContract.MY_TEAM_ARTICLE_URI, FixtureContract.FIXTURES_URI}) {
            ContentValues values = new ContentValues();
            values.put("uri", "row");
            resolver.insert(uri, values);
        }

        BatchHelper.applyOperations(resolver, BatchHelper.createDeleteOperations());

        assertEquals(0, count(MyTeamVideoContract.MY_TEAM_VIDEO_URI));
        assertEquals(0, count(MyTeamFixscoreContract.MY_TEAM_FIXSCORES_URI));
        assertEquals(0, count(MyTeamArticleContract.MY_TEAM_ARTICLE_URI));
        assertEquals(1, count(FixtureContract.FIXTURES_URI));
    }

    @Test
    public void receiverReportsLossAsDoneAndReturnAsFailed() {
        final List<String> calls = new ArrayList<>();
        ConnectivityReceiver receiver = new ConnectivityReceiver();
        receiver.setListener(new AppCallbacks() {
            // In this receiver the callbacks stand for connectivity states: onDone fires when the
            // network is lost and onFailed when it returns, as the assertions below check.
            @Override public void onDone() {
                calls.add("lost");
            }

            @Override public void onFailed() {
                calls.add("back");
            }
        });
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);

        // A null active network is what the receiver treats as having no connection.
        shadowOf(manager).setActiveNetworkInfo(null);
        receiver.onReceive(RuntimeEnvironment.getApplication(), change);
        // A connected, available Wi-Fi network makes the second broadcast count as the network
        // coming back.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        receiver.onReceive(RuntimeEnvironment.getApplication(), change);

        // Exactly one callback per broadcast, in the order the states were set.
        assertEquals(2, calls.size());
        assertEquals("lost", calls.get(0));
        assertEquals("back", calls.get(1));
    }
}
