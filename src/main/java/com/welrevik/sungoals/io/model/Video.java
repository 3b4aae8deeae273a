/*
 * Builds a Video from one of three sources: a deserialized video payload, the current row of a
 * video table, or a match feed row that adds a match id. Each factory sets fields directly on a
 * fresh instance, and callers read back only the edition, description, embed code and blackout
 * flag. The Parcel constructor and writeToParcel share one field order. Every field, including
 * matchId, is written whether or not its source set it.
 */
package com.welrevik.sungoals.io.model;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.welrevik.sungoals.io.database.MatchVideoContract;
import com.welrevik.sungoals.io.database.VideoContract;
import com.welrevik.sungoals.io.model.deserialize.DeserializedVideo;

/**
 * A playable video, filled from a video payload or from a row of the video tables, and passed
 * between screens as a Parcelable.
 */
public class Video implements Parcelable {

    private String uri;
    private String editionId;
    private String description;
    private String previewUrl;
    private long createdDate;
    private String embedCode;
    private String sourceAccount;
    private boolean subjectToBlackout;
    private int duration;
    private String escenicId;
    private String matchId;

    public Video() {
    }

    public String getEditionId() {
        return editionId;
    }

    public String getDescription() {
        return description;
    }

    public String getEmbedCode() {
        return embedCode;
    }

    public boolean isSubjectToBlackout() {
        return subjectToBlackout;
    }

    /**
     * The uri, edition and blackout flag come from the payload envelope, and the rest comes from
     * its data, so matchId stays null. payload.getData() must not be null here, or the first data
     * read throws.
     */
    public static Video populateFromVideoPayload(Payload<DeserializedVideo> payload) {
        DeserializedVideo data = payload.getData();
        Video video = new Video();
        video.uri = payload.getUri();
        video.editionId = payload.getEditionId();
        video.subjectToBlackout = payload.isSubjectToBlackout();
        video.description = data.getDescription();
        video.previewUrl = data.getPreviewUrl();
        video.createdDate = data.getCreatedAt();
        video.embedCode = data.getEmbedCode();
        video.sourceAccount = data.getSourceAccount();
        video.duration = data.getDuration();
        video.escenicId = data.getEscenicId();
        return video;
    }

    /**
     * Reads the current row of a video table; the caller positions the cursor.
     */
    public static Video populateFromCursor(Cursor cursor) {
        // Each contract column reads its own value from the current row, and matchId is left null.
        Video video = new Video();
        video.uri = VideoContract.URI.getValue(cursor);
        video.editionId = VideoContract.EDITION_ID.getValue(cursor);
        video.description = VideoContract.DESCRIPTION.getValue(cursor);
        video.previewUrl = VideoContract.PREVIEW_URL.getValue(cursor);
        video.createdDate = VideoContract.CREATED_DATE.getValue(cursor);
        video.embedCode = VideoContract.EMBED_CODE.getValue(cursor);
        video.sourceAccount = VideoContract.SOURCE_ACCOUNT.getValue(cursor);
        video.subjectToBlackout = VideoContract.SUBJECT_TO_BLACKOUT.getValue(cursor);
        video.duration = VideoContract.DURATION.getValue(cursor);
        video.escenicId = VideoContract.ESCENIC_ID.getValue(cursor);
        return video;
    }

    /**
     * Reads a row of the match feed's video table, which adds the match id to the video columns.
     */
    public static Video populateFromMatchFeedCursor(Cursor cursor) {
        // Reuses the plain video read, then adds the one extra match id column.
        Video video = populateFromCursor(cursor);
        video.matchId = MatchVideoContract.matchIdColumn.getValue(cursor);
        return video;
    }

    //region // Parcelable
    protected Video(Parcel in) {
        uri = in.readString();
        editionId = in.readString();
        description = in.readString();
        previewUrl = in.readString();
        createdDate = in.readLong();
        embedCode = in.readString();
        sourceAccount = in.readString();
        // The flag travels as an int, written as 1 for true and 0 for false, and any nonzero value
        // reads back as true.
        subjectToBlackout = in.readInt() != 0;
        duration = in.readInt();
        escenicId = in.readString();
        // matchId is read last. A field added later must go at the same position here and in
        // writeToParcel.
        matchId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uri);
        dest.writeString(editionId);
        dest.writeString(description);
        dest.writeString(previewUrl);
        dest.writeLong(createdDate);
        dest.writeString(embedCode);
        dest.writeString(sourceAccount);
        dest.writeInt(subjectToBlackout ? 1 : 0);
        dest.writeInt(duration);
        dest.writeString(escenicId);
        dest.writeString(matchId);
    }

    public static final Creator<Video> CREATOR = new Creator<Video>() {
        @Override
        public Video createFromParcel(Parcel in) {
            return new Video(in);
        }

        @Override
        public Video[] newArray(int size) {
            return new Video[size];
        }
    };
    //endregion
}
