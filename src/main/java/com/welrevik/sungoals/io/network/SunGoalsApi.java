/*
 * Fetches the app's feeds over one Retrofit REST adapter and turns the JSON into model objects
 * with a custom Gson. The constructor fixes the host from the start URL. Each public method
 * reduces a full feed URL to its path and query with path() and hands that to a GET in
 * SunGoalsService, so every call goes to that host whatever host the given URL names. The token
 * and single-payload feeds are found by editing the start URL. Gson reads snake_case keys and
 * picks concrete classes for dashboard widgets and payload data from their type strings.
 */
package com.welrevik.sungoals.io.network;

import com.welrevik.sungoals.io.model.LeagueTable;
import com.welrevik.sungoals.io.model.MatchLineUps;
import com.welrevik.sungoals.io.model.Payload;
import com.welrevik.sungoals.io.model.deserialize.DashboardResponse;
import com.welrevik.sungoals.io.model.deserialize.DeserializedArticle;
import com.welrevik.sungoals.io.model.deserialize.DeserializedVideo;
import com.welrevik.sungoals.io.model.deserialize.Fixscore;
import com.welrevik.sungoals.io.model.deserialize.NotificationsResponse;
import com.welrevik.sungoals.io.model.deserialize.VelmenixToken;
import com.welrevik.sungoals.io.model.deserialize.StartResponse;
import com.welrevik.sungoals.io.model.deserialize.TimelineResponse;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.welrevik.sungoals.io.model.BlackoutPeriod;
import com.welrevik.sungoals.io.model.Comment;
import com.welrevik.sungoals.io.model.DashboardWidget;
import com.welrevik.sungoals.io.model.DashboardWidgetArticle;
import com.welrevik.sungoals.io.model.DashboardWidgetFixscore;
import com.welrevik.sungoals.io.model.DashboardWidgetMyTeamVideo;
import com.welrevik.sungoals.io.model.DashboardWidgetTable;
import com.welrevik.sungoals.io.model.DashboardWidgetVideo;
import com.welrevik.sungoals.io.network.editions.StartNotificationsApi;
import com.welrevik.sungoals.io.network.fixscore.FixscoreApi;
import com.welrevik.sungoals.io.network.notifications.NotificationsApi;
import com.welrevik.sungoals.io.network.notifications.PayloadApi;
import com.welrevik.sungoals.io.network.start.StartFeedApi;
import com.welrevik.sungoals.io.network.table.LeagueTableApi;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.URI;
import java.net.URLEncoder;

import rx.Observable;

import retrofit.RestAdapter;
import retrofit.converter.GsonConverter;
import retrofit.http.GET;
import retrofit.http.Path;

public class SunGoalsApi implements StartFeedApi, StartNotificationsApi, NotificationsApi, PayloadApi {

    /**
     * Kept whole because it supplies the start feed's own path and is the template for the token
     * and payload URLs.
     */
    private final String startUrl;
    private final SunGoalsService service;

    /**
     * Requests go to the start feed's host; every feed URL is turned into a path on it.
     */
    public SunGoalsApi(String startUrl) {
        this.startUrl = startUrl;
        // Only the scheme and raw authority, meaning the host and any port, become the endpoint.
        // The start URL's path is dropped here and added back on each call.
        URI start = URI.create(startUrl);
        // The GsonConverter sends every response body through the rules in createGson.
        service = new RestAdapter.Builder()
                .setEndpoint(start.getScheme() + "://" + start.getRawAuthority())
                .setConverter(new GsonConverter(createGson()))
                .build()
                .create(SunGoalsService.class);
    }

    /**
     * Feed keys are snake_case; a payload's data and a dashboard widget are read by their type.
     */
    static Gson createGson() {
        return new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .registerTypeAdapter(BlackoutPeriod.class, new JsonDeserializer<BlackoutPeriod>() {
                    @Override public BlackoutPeriod deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
                        JsonObject period = json.getAsJsonObject();
                        // Both start and end must be present as strings; they are passed on
                        // without parsing.
                        return new BlackoutPeriod(period.get("start").getAsString(), period.get("end").getAsString());
                    }
                })
                .registerTypeAdapter(DashboardWidget.class, new JsonDeserializer<DashboardWidget>() {
                    @Override public DashboardWidget deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
                        // The class is chosen from the object's type string; for example, a type
                        // equal to DashboardWidget.VIDEOS gives DashboardWidgetVideo.
                        Class<? extends DashboardWidget> widgetClass = widgetClass(json.getAsJsonObject().get("type").getAsString());
                        // A type that widgetClass does not know still yields a widget: a bare
                        // DashboardWidget that carries only its type.
                        if (widgetClass == null) {
                            DashboardWidget widget = new DashboardWidget();
                            widget.setType(json.getAsJsonObject().get("type").getAsString());
                            return widget;
                        }
                        // The adapter is registered for DashboardWidget exactly, so deserializing
                        // the subclass through the context does not come back here.
                        return context.deserialize(json, widgetClass);
                    }
                })
                .registerTypeAdapterFactory(new TypeAdapterFactory() {
                    @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> token) {
                        // Payload, whether raw or generic like Payload<Fixscore>, gets the
                        // data-aware adapter; returning null lets Gson choose its usual adapter
                        // for every other type. The factory passes itself so the delegate skips
                        // it.
                        return token.getRawType() == Payload.class ? payloadAdapter(gson, this, token) : null;
                    }
                })
                .create();
    }

    /**
     * Maps a dashboard widget type to its model class. Several types share one class, and an
     * unknown type gives null.
     */
    static Class<? extends DashboardWidget> widgetClass(String type) {
        switch (type) {
            case DashboardWidget.FIXTURES:
            case DashboardWidget.MY_TEAM_LIVE_FIXTURE:
            case DashboardWidget.MY_TEAM_LATEST_FIXTURE:
            case DashboardWidget.MY_TEAM_NEXT_FIXTURE:
            case DashboardWidget.MY_TEAM_FIXTURES:
                return DashboardWidgetFixscore.class;
            case DashboardWidget.LEAGUE_STANDINGS:
            case DashboardWidget.MY_TEAM_LEAGUE_STANDINGS:
                return DashboardWidgetTable.class;
            case DashboardWidget.VIDEOS:
                return DashboardWidgetVideo.class;
            case DashboardWidget.MY_TEAM_VIDEOS:
                return DashboardWidgetMyTeamVideo.class;
            case DashboardWidget.ARTICLES:
            case DashboardWidget.CURATED_ARTICLES:
            case DashboardWidget.MY_TEAM_ARTICLES:
                return DashboardWidgetArticle.class;
            default:
                return null;
        }
    }

    /**
     * Maps a payload type to the class its data is read as. A null or unknown type gives null,
     * which leaves data as the default reading produced it.
     */
    static Class<?> payloadDataClass(String type) {
        if (type == null) {
            return null;
        }
        switch (type) {
            case Payload.ARTICLE_OBJECT:
                return DeserializedArticle.class;
            case Payload.VIDEO_OBJECT:
                return DeserializedVideo.class;
            case Payload.FIXSCORE_OBJECT:
                return Fixscore.class;
            case Payload.MATCH_COMMENTARY_OBJECT:
            case Payload.PRE_MATCH_COMMENTARY:
                return Comment.class;
            default:
                return null;
        }
    }

    @SuppressWarnings("unchecked")
    static <T> TypeAdapter<T> payloadAdapter(final Gson gson, TypeAdapterFactory skipPast, TypeToken<T> token) {
        // The delegate is the adapter Gson would use without this factory, so reading a Payload
        // through it does not call this factory again.
        final TypeAdapter<T> delegate = gson.getDelegateAdapter(skipPast, token);
        return new TypeAdapter<T>() {
            @Override public void write(JsonWriter out, T value) throws IOException {
                delegate.write(out, value);
            }

            @Override public T read(JsonReader in) throws IOException {
                // The object is read into a tree first so it can be read twice: once as a whole,
                // then once more for its data member.
                JsonElement json = gson.fromJson(in, JsonElement.class);
                T payload = delegate.fromJsonTree(json);
                // A JSON null gives a null payload, which is returned as is.
                Class<?> dataClass = payload == null ? null : payloadDataClass(((Payload) payload).getType());
                // For example, a payload whose type is Payload.FIXSCORE_OBJECT has its data read
                // again as Fixscore, replacing what the delegate produced.
                if (dataClass != null) {
                    ((Payload) payload).setData(gson.fromJson(json.getAsJsonObject().get("data"), dataClass));
                }
                return payload;
            }
        };
    }

    /**
     * The path and query of a feed URL, without the leading slash that the service adds.
     */
    static String path(String url) {
        URI uri = URI.create(url);
        String path = uri.getRawPath().startsWith("/") ? uri.getRawPath().substring(1) : uri.getRawPath();
        // Scheme, host and fragment are dropped. For example, raw path /feeds/start with query
        // edition=1 gives feeds/start?edition=1, with percent-escapes kept as sent.
        return uri.getRawQuery() == null ? path : path + "?" + uri.getRawQuery();
    }

    @Override public Observable<StartResponse> getStart() {
        // The start feed itself is fetched by the path of the URL given at construction.
        return service.getEditionsFeed(path(startUrl));
    }

    @Override public Observable<StartResponse> getEditions() {
        // Editions come from the same start feed response.
        return getStart();
    }

    @Override public Observable<NotificationsResponse> getNotifications(String path) {
        return service.getNotificationsFeed(path(path));
    }

    @Override public Observable<NotificationsResponse> getNotificationsPage(String path) {
        // A page uses the same request as the first page; only the path it is given selects the
        // page.
        return getNotifications(path);
    }

    @Override public Observable<Payload> getPayload(String fullApiUrl) {
        // The body is read through the Payload adapter, so the class of its data follows its type.
        return service.getPayload(path(fullApiUrl));
    }

    public Observable<TimelineResponse<Payload<DeserializedArticle>>> getArticleTimelineFeed(String url) {
        return service.getArticleTimelineFeed(path(url));
    }

    public Observable<TimelineResponse<Payload<DeserializedVideo>>> getVideoTimelineFeed(String url) {
        return service.getVideoTimelineFeed(path(url));
    }

    public Observable<TimelineResponse<Payload<Fixscore>>> getMatchCentreFeed(String url) {
        return service.getMatchCentreFeed(path(url));
    }

    /**
     * A league table's feeds: its summary, then the full table.
     */
    public LeagueTableApi leagueTableApi(final String tableUrl) {
        return new LeagueTableApi() {
            @Override public Observable<LeagueTable> getTableSummary() {
                // For example, a table URL ending in ?season=1 becomes ...?season=1&summary=true,
                // while one without a query gets ?summary=true.
                return service.getTableFeed(path(tableUrl + (tableUrl.contains("?") ? "&" : "?") + "summary=true"));
            }

            @Override public Observable<LeagueTable> getTable() {
                return service.getTableFeed(path(tableUrl));
            }
        };
    }

    /**
     * The widgets of an edition's dashboard.
     */
    public Observable<DashboardResponse> getDashboardFeed(String dashboardUrl) {
        return service.getDashboardFeed(path(dashboardUrl));
    }

    /**
     * The player token of a video, from the token feed beside the start feed.
     */
    public Observable<VelmenixToken> getVelmenixToken(String embedCode) {
        // String.replace changes each occurrence of "start" in the start URL. The embed code is
        // URL-encoded because the service inserts the path without escaping.
        return service.getVelmenixToken(path(startUrl.replace("start", "velmenix/token/") + URLEncoder.encode(embedCode)));
    }

    /**
     * The feed of one fixscore payload, by its id.
     */
    public FixscoreApi fixscoreApi(final String payloadId) {
        return new FixscoreApi() {
            @Override public Observable<Payload<Fixscore>> getFixscore() {
                // Built like the token URL, with payloads/ followed by the encoded id.
                return service.getFixscorePayload(path(startUrl.replace("start", "payloads/") + URLEncoder.encode(payloadId)));
            }
        };
    }
    /**
     * Every call is a GET of /{path} on the endpoint. encode = false lets the slashes and query
     * from path() through unescaped, and the return type alone decides how the body is parsed.
     */
    private interface SunGoalsService {
        @GET("/{path}") Observable<StartResponse> getEditionsFeed(@Path(value = "path", encode = false) String path);

        @GET("/{path}") Observable<DashboardResponse> getDashboardFeed(@Path(value = "path", encode = false) String path);

        @GET("/{path}") Observable<TimelineResponse<Payload<DeserializedVideo>>> getVideoTimelineFeed(@Path(value = "path", encode = false) String path);

        @GET("/{path}") Observable<TimelineResponse<Payload<DeserializedArticle>>> getArticleTimelineFeed(@Path(value = "path", encode = false) String path);

        @GET("/{path}") Observable<TimelineResponse<Payload<Fixscore>>> getMatchCentreFeed(@Path(value = "path", encode = false) String path);

        @GET("/{path}") Observable<LeagueTable> getTableFeed(@Path(value = "path", encode = false) String path);

        @GET("/{path}") Observable<NotificationsResponse> getNotificationsFeed(@Path(value = "path", encode = false) String path);

        @GET("/{path}") Observable<Payload<Fixscore>> getFixscorePayload(@Path(value = "path", encode = false) String path);

        @GET("/{path}") Observable<Payload> getPayload(@Path(value = "path", encode = false) String path);

        @GET("/{path}") Observable<MatchLineUps> getLineUps(@Path(value = "path", encode = false) String path);

        @GET("/{path}") Observable<VelmenixToken> getVelmenixToken(@Path(value = "path", encode = false) String path);

        @GET("/{path}") Observable<TimelineResponse<Payload>> getMatchCommentary(@Path(value = "path", encode = false) String path);
    }
}
