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

import rx.Observable;

import retrofit.http.GET;
import retrofit.http.Path;

/**
 * Every endpoint shares the single template "/{path}", so the caller supplies the whole relative
 * path and the declared return type alone decides how the response body is parsed.
 */
public class SunGoalsApi {
    private interface SunGoalsService {
        /**
         * With encode = false the path is inserted as given, so slashes and query parts in it stay
         * literal instead of being percent-encoded; a caller must not pass text that still needs
         * escaping.
         */
        @GET("/{path}") Observable<StartResponse> getEditionsFeed(@Path(value = "path", encode = false) String path);

        @GET("/{path}") Observable<DashboardResponse> getDashboardFeed(@Path(value = "path", encode = false) String path);

        @GET("/{path}") Observable<TimelineResponse<Payload<DeserializedVideo>>> getVideoTimelineFeed(@Path(value = "path", encode = false) String path);

        @GET("/{path}") Observable<TimelineResponse<Payload<DeserializedArticle>>> getArticleTimelineFeed(@Path(value = "path", encode = false) String path);

        @GET("/{path}") Observable<TimelineResponse<Payload<Fixscore>>> getMatchCentreFeed(@Path(value = "path", encode = false) String path);

        @GET("/{path}") Observable<LeagueTable> getTableFeed(@Path(value = "path", encode = false) String path);

        @GET("/{path}") Observable<NotificationsResponse> getNotificationsFeed(@Path(value = "path", encode = false) String path);

        @GET("/{path}") Observable<Payload<Fixscore>> getFixscorePayload(@Path(value = "path", encode = false) String path);

        /**
         * The raw Payload type leaves the body's content type unfixed, unlike getFixscorePayload,
         * which parses into Payload<Fixscore>.
         */
        @GET("/{path}") Observable<Payload> getPayload(@Path(value = "path", encode = false) String path);

        @GET("/{path}") Observable<MatchLineUps> getLineUps(@Path(value = "path", encode = false) String path);

        @GET("/{path}") Observable<VelmenixToken> getVelmenixToken(@Path(value = "path", encode = false) String path);

        @GET("/{path}") Observable<TimelineResponse<Payload>> getMatchCommentary(@Path(value = "path", encode = false) String path);
    }
}
