/*
 * Maps one feed payload to ContentValues for an article, video or fixture row, keyed by the
 * contracts' column names. Each method has the Payload-to-ContentValues shape that NetworkService
 * takes as its row mapper. Each method casts the payload data to the type it expects, so a payload
 * of another kind throws ClassCastException. Booleans are stored as 1 or 0. A fixture's two teams
 * are flattened into prefixed columns, with their events stored as UTF-8 JSON bytes, and no method
 * here puts edition_id.
 */
package com.welrevik.sungoals.io.network.service;

import android.content.ContentValues;

import com.google.gson.Gson;
import com.welrevik.sungoals.io.database.ArticleContract;
import com.welrevik.sungoals.io.database.FixtureContract;
import com.welrevik.sungoals.io.database.VideoContract;
import com.welrevik.sungoals.io.model.Payload;
import com.welrevik.sungoals.io.model.deserialize.DeserializedArticle;
import com.welrevik.sungoals.io.model.deserialize.DeserializedVideo;
import com.welrevik.sungoals.io.model.deserialize.Fixscore;
import com.welrevik.sungoals.io.model.deserialize.Team;

import java.nio.charset.Charset;

/**
 * Turns a feed's payloads into rows of the timeline tables, column by column of their contracts.
 */
public final class TimelineRows {

    /**
     * One Gson instance is shared by every call and is used only to serialize team events.
     */
    private static final Gson gson = new Gson();

    private TimelineRows() {
    }

    /**
     * The uri column comes from the payload envelope, and every other column comes from the
     * article data.
     */
    public static ContentValues article(Payload payload) {
        DeserializedArticle article = (DeserializedArticle) payload.getData();
        ContentValues values = new ContentValues();
        values.put(ArticleContract.uriColumn.getColumnName(), payload.getUri());
        values.put(ArticleContract.authorColumn.getColumnName(), article.getAuthor());
        values.put(ArticleContract.storyColumn.getColumnName(), article.getStory());
        values.put(ArticleContract.publicationDateColumn.getColumnName(), article.getPublicationDate());
        values.put(ArticleContract.escenicIdColumn.getColumnName(), article.getEscenicId());
        values.put(ArticleContract.shortTitleColumn.getColumnName(), article.getShortTitle());
        values.put(ArticleContract.shareUrlColumn.getColumnName(), article.getShareUrl());
        values.put(ArticleContract.kickerColumn.getColumnName(), article.getKicker());
        values.put(ArticleContract.titleColumn.getColumnName(), article.getTitle());
        values.put(ArticleContract.descriptionColumn.getColumnName(), article.getDescription());
        values.put(ArticleContract.imageUrlColumn.getColumnName(), article.getImageUrl());
        values.put(ArticleContract.orderColumn.getColumnName(), article.getOrder());
        return values;
    }

    /**
     * The uri and blackout flag come from the payload envelope, not from the video data.
     */
    public static ContentValues video(Payload payload) {
        DeserializedVideo video = (DeserializedVideo) payload.getData();
        ContentValues values = new ContentValues();
        values.put(VideoContract.URI.getColumnName(), payload.getUri());
        values.put(VideoContract.DESCRIPTION.getColumnName(), video.getDescription());
        values.put(VideoContract.PREVIEW_URL.getColumnName(), video.getPreviewUrl());
        values.put(VideoContract.CREATED_DATE.getColumnName(), video.getCreatedAt());
        values.put(VideoContract.EMBED_CODE.getColumnName(), video.getEmbedCode());
        values.put(VideoContract.SOURCE_ACCOUNT.getColumnName(), video.getSourceAccount());
        // The flag is stored as 1 or 0, and Video.populateFromCursor reads it back through the
        // same column.
        values.put(VideoContract.SUBJECT_TO_BLACKOUT.getColumnName(), payload.isSubjectToBlackout() ? 1 : 0);
        values.put(VideoContract.DURATION.getColumnName(), video.getDuration());
        values.put(VideoContract.ESCENIC_ID.getColumnName(), video.getEscenicId());
        return values;
    }

    public static ContentValues fixture(Payload payload) {
        Fixscore match = (Fixscore) payload.getData();
        ContentValues values = new ContentValues();
        values.put(FixtureContract.uriColumn.getColumnName(), payload.getUri());
        values.put(FixtureContract.matchIdColumn.getColumnName(), match.getMatchId());
        values.put(FixtureContract.competitionIdColumn.getColumnName(), match.getCompetitionId());
        values.put(FixtureContract.competitionRankingColumn.getColumnName(), match.getCompetitionRanking());
        // live and wentToPenalties are stored as 1 or 0 in the same way as the video blackout
        // flag.
        values.put(FixtureContract.liveColumn.getColumnName(), match.isLive() ? 1 : 0);
        values.put(FixtureContract.matchStatusColumn.getColumnName(), match.getMatchStatus());
        values.put(FixtureContract.matchDateColumn.getColumnName(), match.getMatchDate());
        values.put(FixtureContract.stadiumColumn.getColumnName(), match.getStadium());
        values.put(FixtureContract.weekColumn.getColumnName(), match.getWeek());
        values.put(FixtureContract.matchCollectionColumn.getColumnName(), match.getMatchCollection());
        values.put(FixtureContract.matchViewUrlColumn.getColumnName(), match.getMatchViewUrl());
        values.put(FixtureContract.lineupUrlColumn.getColumnName(), match.getLineupUrl());
        values.put(FixtureContract.videosUrlColumn.getColumnName(), match.getVideosUrl());
        values.put(FixtureContract.collectionNameColumn.getColumnName(), match.getCollectionName());
        values.put(FixtureContract.collectionOrderColumn.getColumnName(), match.getCollectionOrder());
        values.put(FixtureContract.wentToPenaltiesColumn.getColumnName(), match.wentToPenalties() ? 1 : 0);
        values.put(FixtureContract.aggregateScoreDetailsColumn.getColumnName(), match.getAggregateScoreDetails());
        // The prefixes build column names such as home_team_score and away_team_events, which must
        // match the fixture table's column names.
        putTeam(values, match.getHomeTeam(), "home_team_");
        putTeam(values, match.getAwayTeam(), "away_team_");
        values.put(FixtureContract.groupNameColumn.getColumnName(), match.getGroupName());
        return values;
    }

    /**
     * A team's columns share a prefix; its events are kept as JSON bytes.
     */
    private static void putTeam(ContentValues values, Team team, String prefix) {
        // A missing team puts none of its columns, so those columns stay unset in the inserted
        // row.
        if (team == null) {
            return;
        }
        values.put(prefix + "id", team.getTeamId());
        values.put(prefix + "name", team.getName());
        values.put(prefix + "score", team.getScore());
        values.put(prefix + "badge", team.getBadgeUrl());
        // Null events leave the events column out. Otherwise Gson writes the array using Event's
        // field and serialized names, so a goal in minute 12 becomes
        // {"type":"goal","minute":12,...}.
        if (team.getEvents() != null) {
            // The JSON is stored as UTF-8 bytes, so a reader must decode it with the same charset
            // before parsing.
            values.put(prefix + "events", gson.toJson(team.getEvents()).getBytes(Charset.forName("UTF-8")));
        }
        // The penalty and aggregate scores are always put, as 0 when the JSON lacked them.
        values.put(prefix + "penalties_score", team.getPenaltiesScore());
        values.put(prefix + "aggregate_score", team.getAggregateScore());
    }
}
