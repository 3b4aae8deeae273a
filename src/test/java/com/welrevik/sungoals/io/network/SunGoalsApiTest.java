/*
 * Drives SunGoalsApi against a local MockWebServer and checks that each response becomes the right
 * model type. Each test queues canned bodies in the order the requests will be made, then reads
 * the requests back with takeRequest to check the paths that were sent. The start feed address is
 * routed through the sungoals.start_feed_url system property, which
 * SunGoalsApplication.getStartFeedUrl reads before falling back to its string resource.
 */
package com.welrevik.sungoals.io.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welrevik.sungoals.app.SunGoalsApplication;
import com.welrevik.sungoals.io.model.Comment;
import com.welrevik.sungoals.io.model.DashboardWidgetArticle;
import com.welrevik.sungoals.io.model.Payload;
import com.welrevik.sungoals.io.model.deserialize.DashboardResponse;
import com.welrevik.sungoals.io.model.deserialize.DeserializedArticle;
import com.welrevik.sungoals.io.model.deserialize.DeserializedVideo;
import com.welrevik.sungoals.io.model.deserialize.Fixscore;
import com.welrevik.sungoals.io.model.deserialize.StartResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class SunGoalsApiTest {

    private MockWebServer server;
    private SunGoalsApi api;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        // Binding to loopback with port 0 lets the system pick a free port, so the real address is
        // known only after start and must be read from server.url.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        // The property must be set before the api is built, since the start URL is fetched here
        // and handed to the constructor.
        System.setProperty("sungoals.start_feed_url", server.url("/app/v8/start").toString());
        api = new SunGoalsApi(SunGoalsApplication.getInstance().getStartFeedUrl());
    }

    @After
    public void tearDown() throws Exception {
        // Cleared so that a later test sees the resource default instead of this test's server
        // address.
        System.clearProperty("sungoals.start_feed_url");
        server.shutdown();
    }

    /**
     * Wraps data in a payload envelope with the given type, fetches it, and checks that the
     * request path still holds the encoded slash p%2F1 rather than a decoded p/1.
     * toBlocking().first() waits for the first emitted item, so each call needs exactly one queued
     * response.
     */
    private Payload payload(String type, String data) throws InterruptedException {
        server.enqueue(new MockResponse().setBody("{\"uri\":\"p/1\",\"type\":\"" + type + "\",\"edition_id\":\"EPL\","
                + "\"subject_to_blackout\":true,\"data\":" + data + "}"));
        Payload payload = api.getPayload(server.url("/app/v8/payloads/p%2F1").toString()).toBlocking().first();
        assertEquals("/app/v8/payloads/p%2F1", server.takeRequest().getPath());
        return payload;
    }

    @Test
    public void payloadDataIsReadByItsType() throws Exception {
        // The class behind getData follows the type field: articles, videos, fixscores and match
        // commentary each map to their own model.
        Payload article = payload(Payload.ARTICLE_OBJECT, "{\"title\":\"Headline\",\"share_url\":\"https://s/1\"}");
        assertEquals("Headline", ((DeserializedArticle) article.getData()).getTitle());
        assertEquals("EPL", article.getEditionId());
        assertTrue(article.isSubjectToBlackout());

        Payload video = payload(Payload.VIDEO_OBJECT, "{\"embed_code\":\"abc\",\"duration\":90}");
        assertEquals("abc", ((DeserializedVideo) video.getData()).getEmbedCode());

        Payload fixscore = payload(Payload.FIXSCORE_OBJECT, "{\"match_id\":\"m1\",\"home_team\":{\"name\":\"Leeds\",\"score\":2}}");
        assertEquals("Leeds", ((Fixscore) fixscore.getData()).getHomeTeam().getName());

        Payload comment = payload(Payload.MATCH_COMMENTARY_OBJECT, "{\"text\":\"Kick off\"}");
        assertTrue(comment.getData() instanceof Comment);
    }

    @Test
    public void startFeedComesFromTheSettingAndKeepsEditionsAndBlackouts() throws Exception {
        // The settings field is an absolute URL on the same server, query string included, so the
        // later notifications request must reach it unchanged.
        server.enqueue(new MockResponse().setBody("{\"settings\":\"" + server.url("/settings?v=2") + "\",\"editions\":["
                + "{\"id\":\"EPL\",\"type\":\"league_dashboard\",\"short_name\":\"Premier League\",\"dashboard_url\":\"/d/epl\","
                + "\"blackout_period\":{\"start\":\"SAT 14:45\",\"end\":\"SAT 17:15\"}}]}"));
        // Queued second because responses are served in order: the first answers getStart and this
        // one answers getNotifications.
        server.enqueue(new MockResponse().setBody("{\"leagues\":[{\"id\":\"EPL\",\"teams\":[{\"id\":\"t3\",\"name\":\"Arsenal\"}]}]}"));

        StartResponse start = api.getStart().toBlocking().first();
        assertEquals("/app/v8/start", server.takeRequest().getPath());
        assertEquals("Premier League", start.getEditions().get(0).getShortName());
        assertEquals("/d/epl", start.getEditions().get(0).getDashboardUrl());
        assertEquals(17, start.getEditions().get(0).getBlackoutPeriod().getEnd().get(java.util.Calendar.HOUR_OF_DAY));

        assertEquals("Arsenal", api.getNotifications(start.getSettingsUrl()).toBlocking().first()
                .getLeagues().get(0).getTeams().get(0).getName());
        assertEquals("/settings?v=2", server.takeRequest().getPath());
    }

    @Test
    public void dashboardWidgetsAreReadByTheirType() {
        // createGson is the api's own configured Gson; it picks the widget subclass from type,
        // while an unknown type still deserializes and keeps its type string.
        DashboardResponse response = SunGoalsApi.createGson().fromJson("{\"widgets\":[{\"type\":\"dashboard_articles\","
                + "\"feed_url\":\"/articles\",\"items\":[{\"title\":\"One\"}]},{\"type\":\"unknown\"}]}", DashboardResponse.class);

        DashboardWidgetArticle articles = (DashboardWidgetArticle) response.getWidgets().get(0);
        assertEquals("/articles", articles.getFeedUrl());
        assertEquals("One", articles.getItems().get(0).getTitle());
        assertEquals("unknown", response.getWidgets().get(1).getType());
    }

    @Test
    public void settingFallsBackToTheStringResource() {
        // Clearing the property set in setUp makes getStartFeedUrl fall back to the start_feed_url
        // string resource.
        System.clearProperty("sungoals.start_feed_url");
        assertEquals(RuntimeEnvironment.getApplication().getString(com.welrevik.sungoals.R.string.start_feed_url),
                SunGoalsApplication.getInstance().getStartFeedUrl());
    }
}
