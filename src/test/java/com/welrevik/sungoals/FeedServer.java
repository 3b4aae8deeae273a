package com.welrevik.sungoals;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.rules.ExternalResource;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * A local feed server on 127.0.0.1 that the start feed setting points at for one test; paths not
 * set answer 404.
 */
public class FeedServer extends ExternalResource {

    public final MockWebServer server = new MockWebServer();
    /**
     * The dispatcher reads this map on the server's own threads while the test thread fills it, so
     * it must be a concurrent map.
     */
    private final Map<String, MockResponse> responses = new ConcurrentHashMap<>();

    @Override
    protected void before() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override public MockResponse dispatch(RecordedRequest request) {
                MockResponse response = responses.get(request.getPath());
                // Any path with no response set answers 404.
                return response != null ? response : new MockResponse().setResponseCode(404);
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        // This runs after start because url() needs the bound port.
        System.setProperty("sungoals.start_feed_url", url("/app/v8/start"));
    }

    @Override
    protected void after() {
        // Clearing the setting means the next test reads the default unless it sets its own.
        System.clearProperty("sungoals.start_feed_url");
        try {
            server.shutdown();
        } catch (IOException ignored) {
            // the server is gone either way
        }
    }

    public String url(String path) {
        return server.url(path).toString();
    }

    public FeedServer json(String path, String body) {
        responses.put(path, new MockResponse().setBody(body));
        return this;
    }

    /**
     * Answers after two seconds, so a screen can be paused and resumed while it waits.
     */
    public FeedServer slow(String path, String body) {
        responses.put(path, new MockResponse().setBody(body).setBodyDelay(2, TimeUnit.SECONDS));
        return this;
    }

    public FeedServer fail(String path) {
        responses.put(path, new MockResponse().setResponseCode(500));
        return this;
    }

    /**
     * Runs the main looper until the condition holds, for at most five seconds.
     */
    public static void await(BooleanSupplier condition) {
        // 500 rounds with a 10 ms sleep each comes to about five seconds, plus the time spent
        // idling.
        for (int i = 0; i < 500; i++) {
            // Idling runs the tasks posted to the main looper, so callbacks handed over from
            // network threads get to run.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // This keeps the interrupt flag set and goes on polling until the limit.
                Thread.currentThread().interrupt();
            }
        }
        org.junit.Assert.fail("condition not reached");
    }
}
