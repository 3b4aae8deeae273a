/*
 * Checks the io model classes on their own, without any network. Gson builds objects from JSON
 * snippets, and Parcel round trips show that each Parcelable writes and reads the same fields in
 * the same order. MatrixCursor rows show that timelines read database rows by column position. The
 * remaining tests pin the rules of BlackoutPeriod parsing, FixscoreComparator ordering and
 * DashboardResponse widget removal, with Robolectric supplying working Parcel and MatrixCursor
 * classes on the JVM.
 */
package com.welrevik.sungoals.io.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.database.MatrixCursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.welrevik.sungoals.io.model.deserialize.DashboardResponse;
import com.welrevik.sungoals.io.model.deserialize.Fixscore;
import com.welrevik.sungoals.io.model.deserialize.FixscoreComparator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class ModelTest {

    /**
     * A plain Gson with default settings rather than SunGoalsApi.createGson, so these tests rest
     * only on the model classes' own field mapping.
     */
    private static final Gson GSON = new Gson();

    /**
     * Writes value into a fresh Parcel and reads it back through creator, returning a separate
     * object so the assertions see only what survived the parcel. Resetting the data position to 0
     * is needed because writing leaves the position at the end, where createFromParcel would find
     * nothing to read. The parcel is recycled only after the copy is built.
     */
    private static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        T copy = creator.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    private static Fixscore fixscore(String json) {
        return GSON.fromJson(json, Fixscore.class);
    }

    @Test
    public void fixscoreKeepsTeamsAndEventsThroughParcel() {
        // Nested team objects and an events array inside home_team are included so the parcel path
        // for child objects is exercised, not just the flat fields.
        Fixscore match = fixscore("{\"match_id\":\"m1\",\"live\":true,\"match_date\":1500,\"group_name\":\"A\","
                + "\"home_team\":{\"name\":\"Arsenal\",\"score\":2,\"events\":[{\"type\":\"goal\",\"player_name\":\"Kane\"}]},"
                + "\"away_team\":{\"name\":\"Chelsea\",\"score\":1}}");

        Fixscore copy = roundTrip(match, Fixscore.CREATOR);

        assertEquals("m1", copy.getMatchId());
        assertTrue(copy.isLive());
        assertEquals(1500L, copy.getMatchDate());
        assertEquals("A", copy.getGroupName());
        assertEquals("Arsenal", copy.getHomeTeam().getName());
        assertEquals(2, copy.getHomeTeam().getScore());
        assertEquals("Kane", copy.getHomeTeam().getEvents()[0].getPlayerName());
        assertEquals("Chelsea", copy.getAwayTeam().getName());
        assertEquals(1, copy.getAwayTeam().getScore());
    }

    @Test
    public void dashboardWidgetParcelPicksTheSubclassByType() {
        // The fixtures widget gets one real item and one null, yet the copy holds a single item,
        // so the null does not come back from the parcel as an entry.
        DashboardWidgetFixscore fixtures = new DashboardWidgetFixscore();
        fixtures.setType(DashboardWidget.MY_TEAM_NEXT_FIXTURE);
        fixtures.setId("w1");
        fixtures.setFeedUrl("/fixtures");
        fixtures.addItem(fixscore("{\"match_id\":\"m1\"}"));
        fixtures.addItem(null);
        DashboardWidgetTable table = new DashboardWidgetTable();
        table.setType(DashboardWidget.LEAGUE_STANDINGS);
        // A widget whose type matches no known constant must come back as a plain DashboardWidget
        // with its common fields intact.
        DashboardWidget unknown = new DashboardWidget();
        unknown.setType("something_else");
        unknown.setId("w9");
        unknown.setFeedUrl("/other");

        DashboardWidget fixturesCopy = roundTrip(fixtures, DashboardWidget.CREATOR);
        assertTrue(fixturesCopy instanceof DashboardWidgetFixscore);
        assertEquals("w1", fixturesCopy.getId());
        assertEquals("/fixtures", fixturesCopy.getFeedUrl());
        assertEquals(1, fixturesCopy.getItems().size());
        assertEquals("m1", ((Fixscore) fixturesCopy.getItems().get(0)).getMatchId());
        assertTrue(roundTrip(table, DashboardWidget.CREATOR) instanceof DashboardWidgetTable);
        // Writing the unknown widget and then the fixtures widget into one parcel checks that
        // reading the first consumes exactly its own data. If it read too little or too much, the
        // second createFromParcel would not yield id w1.
        Parcel parcel = Parcel.obtain();
        unknown.writeToParcel(parcel, 0);
        fixtures.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        DashboardWidget unknownCopy = DashboardWidget.CREATOR.createFromParcel(parcel);
        assertSame(DashboardWidget.class, unknownCopy.getClass());
        assertEquals("something_else", unknownCopy.getType());
        assertEquals("w9", unknownCopy.getId());
        assertEquals("/other", unknownCopy.getFeedUrl());
        assertEquals("w1", DashboardWidget.CREATOR.createFromParcel(parcel).getId());
        parcel.recycle();
    }

    @Test
    public void tableGroupKeepsRowsAndFormats() {
        // goal_difference is negative here to show the sign is kept through both Gson and the
        // parcel.
        TableGroup group = GSON.fromJson("{\"group_name\":\"Group B\",\"standings\":[{\"name\":\"Leeds\",\"position\":1,"
                + "\"goal_difference\":-3,\"points\":7}],\"competition_format\":[{\"type\":\"promotion\"}]}", TableGroup.class);

        TableGroup copy = roundTrip(group, TableGroup.CREATOR);

        assertEquals("Group B", copy.getGroupName());
        assertEquals("Leeds", copy.getTableRows().get(0).getName());
        assertEquals(-3, copy.getTableRows().get(0).getGoalDiff());
        assertEquals(7, copy.getTableRows().get(0).getPoints());
        assertEquals(1, copy.getTableFormats().size());
    }

    @Test
    public void editionKeepsItsBlackoutPeriodOrNone() {
        Edition edition = new Edition();
        edition.setId("EPL");
        edition.setType(Edition.TYPE_LEAGUE_DASHBOARD);
        // With no blackout set, the parcel must carry the absence, so the copy returns null rather
        // than an empty period.
        assertNull(roundTrip(edition, Edition.CREATOR).getBlackoutPeriod());

        // Times use a three-letter day, a space and HH:mm; the end SAT 17:15 is checked below as
        // hour 17 and minute 15 of the parsed Calendar.
        edition.setBlackoutPeriod(new BlackoutPeriod("SAT 14:45", "SAT 17:15"));
        Edition copy = roundTrip(edition, Edition.CREATOR);

        assertEquals(edition, copy);
        assertEquals(17, copy.getBlackoutPeriod().getEnd().get(Calendar.HOUR_OF_DAY));
        assertEquals(15, copy.getBlackoutPeriod().getEnd().get(Calendar.MINUTE));
    }

    @Test
    public void blackoutPeriodCoversOnlyTheInsideOfItsWindow() {
        Calendar now = Calendar.getInstance(java.util.Locale.UK);
        // DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7, so subtracting 1 indexes this array;
        // on a Wednesday, 4 - 1 = 3 gives WED, which is today's day.
        String day = new String[] {"SUN", "MON", "TUE", "WED", "THU", "FRI", "SAT"}[now.get(Calendar.DAY_OF_WEEK) - 1];

        // A window from 00:00 to 23:59 today holds the current time except during 23:59 itself,
        // when the time sits on the end boundary rather than inside; the second operand lets the
        // assertion pass in that one minute.
        assertTrue(new BlackoutPeriod(day + " 00:00", day + " 23:59").isBlackoutTime()
                || now.get(Calendar.HOUR_OF_DAY) == 23 && now.get(Calendar.MINUTE) == 59);
        // Start and end are the same minute, so the window has no inside and must not report
        // blackout.
        assertFalse(new BlackoutPeriod(day + " 23:59", day + " 23:59").isBlackoutTime());
    }

    @Test(expected = IllegalArgumentException.class)
    public void blackoutPeriodRefusesAnUnknownDay() {
        // A full day name is refused; only the three-letter form parses.
        new BlackoutPeriod("Saturday 15:00", "SAT 17:00");
    }

    @Test(expected = StringIndexOutOfBoundsException.class)
    public void blackoutPeriodRefusesATimeWithoutSeparator() {
        // Without the space between day and time, parsing fails with a string index error rather
        // than a dedicated exception, and this test pins that behaviour.
        new BlackoutPeriod("SAT1500", "SAT 17:00");
    }

    @Test
    public void fixscoreComparatorOrdersByDateThenGroupName() {
        FixscoreComparator comparator = new FixscoreComparator();
        // early differs by date, lateA and lateB tie on date and differ by group, and lateNoGroup
        // has no group at all.
        Fixscore early = fixscore("{\"match_date\":100,\"group_name\":\"B\"}");
        Fixscore lateA = fixscore("{\"match_date\":200,\"group_name\":\"A\"}");
        Fixscore lateB = fixscore("{\"match_date\":200,\"group_name\":\"B\"}");
        Fixscore lateNoGroup = fixscore("{\"match_date\":200}");

        assertTrue(comparator.compare(early, lateA) < 0);
        assertTrue(comparator.compare(lateB, early) > 0);
        assertTrue(comparator.compare(lateA, lateB) < 0);
        // On equal dates a missing group name sorts before any named group in both argument
        // orders, and two missing names compare equal.
        assertTrue(comparator.compare(lateNoGroup, lateA) < 0);
        assertTrue(comparator.compare(lateA, lateNoGroup) > 0);
        assertEquals(0, comparator.compare(lateNoGroup, fixscore("{\"match_date\":200}")));
    }

    @Test
    public void fixtureRowIsReadByColumnIndexWithEventsFromTheBlob() {
        // Columns are named only c0 to c32, so the assertions can pass only if MatchCentre reads
        // by column index, not by name; indices left null stand for unset fields.
        String[] columns = new String[33];
        for (int i = 0; i < columns.length; i++) {
            columns[i] = "c" + i;
        }
        Object[] row = new Object[33];
        row[0] = "uri/1";
        row[2] = "m9";
        // The integer 1 in this column reads back as live = true.
        row[5] = 1;
        row[7] = 1700L;
        row[19] = "Everton";
        row[20] = 3;
        // The home team's events are a UTF-8 JSON array stored as a blob; both entries are parsed,
        // even the card with no player name, so the length is 2.
        row[22] = "[{\"type\":\"goal\",\"player_name\":\"Gray\"},{\"type\":\"card\"}]".getBytes(StandardCharsets.UTF_8);
        row[26] = "Burnley";
        row[27] = 0;
        row[32] = "Group C";
        MatrixCursor cursor = new MatrixCursor(columns);
        cursor.addRow(row);

        MatchCentre centre = new MatchCentre();
        centre.populateFromCursor(cursor);
        Fixscore match = centre.getTeasers().get(0);

        assertEquals("uri/1", match.getUri());
        assertEquals("m9", match.getMatchId());
        assertTrue(match.isLive());
        assertEquals(1700L, match.getMatchDate());
        assertEquals("Everton", match.getHomeTeam().getName());
        assertEquals(3, match.getHomeTeam().getScore());
        assertEquals(2, match.getHomeTeam().getEvents().length);
        assertEquals("Gray", match.getHomeTeam().getEvents()[0].getPlayerName());
        // The away team has no events blob in the row, so its events stay null rather than
        // becoming an empty array.
        assertNull(match.getAwayTeam().getEvents());
        assertEquals("Burnley", match.getAwayTeam().getName());
        assertEquals("Group C", match.getGroupName());
    }

    @Test
    public void articleRowIsReadThroughTheContractColumns() {
        // Again the names are only c0 to c23, so the article fields are found by position.
        String[] columns = new String[24];
        for (int i = 0; i < columns.length; i++) {
            columns[i] = "c" + i;
        }
        MatrixCursor cursor = new MatrixCursor(columns);
        Object[] row = new Object[24];
        row[0] = "article/1";
        row[2] = "Jo Bloggs";
        row[3] = "<p>Story</p>";
        row[4] = 1234L;
        row[7] = "https://share/1";
        row[8] = "KICKER";
        row[9] = "Headline";
        cursor.addRow(row);
        // An all-null row still becomes a teaser, which the size of 2 below confirms.
        cursor.addRow(new Object[24]);

        ArticleTimeline timeline = new ArticleTimeline();
        timeline.populateFromCursor(cursor);
        Article article = timeline.getTeasers().get(0);

        assertEquals(2, timeline.getTeasers().size());
        assertEquals("article/1", article.getUri());
        assertEquals("Jo Bloggs", article.getAuthor());
        assertEquals("<p>Story</p>", article.getStory());
        assertEquals(1234L, article.getPublicationDate());
        assertEquals("https://share/1", article.getShareUrl());
        assertEquals("KICKER", article.getKicker());
        assertEquals("Headline", article.getTitle());
    }

    @Test
    public void dashboardResponseRemovesOnlyTheFirstWidgetOfAType() {
        DashboardResponse response = new DashboardResponse();
        // Two VIDEOS widgets surround an ARTICLES widget so the test can tell which of the
        // duplicates is removed.
        for (String type : Arrays.asList(DashboardWidget.VIDEOS, DashboardWidget.ARTICLES, DashboardWidget.VIDEOS)) {
            DashboardWidget widget = new DashboardWidget();
            widget.setType(type);
            response.addWidget(widget);
        }

        // Only the first matching widget goes, leaving ARTICLES at index 0 and the later VIDEOS
        // still present until a second call removes it.
        response.removeWidgetWithType(DashboardWidget.VIDEOS);

        assertEquals(2, response.getWidgets().size());
        assertEquals(DashboardWidget.ARTICLES, response.getWidgets().get(0).getType());
        assertTrue(response.containsWidgetType(DashboardWidget.VIDEOS));
        response.removeWidgetWithType(DashboardWidget.VIDEOS);
        assertFalse(response.containsWidgetType(DashboardWidget.VIDEOS));
    }
}
