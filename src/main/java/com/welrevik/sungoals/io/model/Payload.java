/*
 * Wraps one timeline item: a type string naming its kind, metadata such as URI, edition, creation
 * time and display flags, and the kind-specific object in data. Instances come from Gson, from the
 * type-only constructor used when commentary rows are rebuilt from the database, or from the full
 * constructor. equals, hashCode and toString each cover the same eight fields, so two payloads are
 * equal only when metadata and data both match, with data's own equals deciding the last part.
 */
package com.welrevik.sungoals.io.model;

import com.google.gson.annotations.SerializedName;

public class Payload<T> {

    /**
     * Values compared against the type field; MatchCommentary switches on MATCH_COMMENTARY_OBJECT,
     * PRE_MATCH_COMMENTARY and VIDEO_OBJECT.
     */
    public static final String ARTICLE_OBJECT = "article/escenic";
    public static final String VIDEO_OBJECT = "video/velmenix";
    public static final String MATCH_COMMENTARY_OBJECT = "comment/opta-human";
    public static final String FIXSCORE_OBJECT = "fixscore";
    public static final String PRE_MATCH_COMMENTARY = "pre_match_comment";

    @SerializedName("edition_id")
    private String editionId;
    private String uri;
    private String type;
    /**
     * No annotation, so Gson maps the JSON key "createAt"; an absent key leaves 0.
     */
    private long createAt;
    private boolean promoted;
    @SerializedName("subject_to_blackout")
    private boolean subjectToBlackout;
    private boolean visible;
    /**
     * The parsed item itself; its class follows type, for example Comment for commentary rows and
     * Video for video rows in MatchCommentary.
     */
    private T data;

    public Payload() {
    }

    public Payload(String type) {
        this.type = type;
    }

    public Payload(String uri, String type, long createAt, String editionId, boolean promoted, boolean subjectToBlackout, boolean visible, T data) {
        this.uri = uri;
        this.type = type;
        this.createAt = createAt;
        this.editionId = editionId;
        this.promoted = promoted;
        this.subjectToBlackout = subjectToBlackout;
        this.visible = visible;
        this.data = data;
    }

    public String getEditionId() {
        return editionId;
    }

    public void setEditionId(String editionId) {
        this.editionId = editionId;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getCreateAt() {
        return createAt;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public boolean isPromoted() {
        return promoted;
    }

    public void setPromoted(boolean promoted) {
        this.promoted = promoted;
    }

    public boolean isSubjectToBlackout() {
        return subjectToBlackout;
    }

    public void setSubjectToBlackout(boolean subjectToBlackout) {
        this.subjectToBlackout = subjectToBlackout;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses instanceof rather than getClass, so a subclass instance can equal a Payload with
        // the same fields; the generic argument is not compared, only the data objects.
        if (!(o instanceof Payload)) return false;

        Payload that = (Payload) o;

        return createAt == that.createAt
                && promoted == that.promoted
                && subjectToBlackout == that.subjectToBlackout
                && visible == that.visible
                && !(editionId != null ? !editionId.equals(that.editionId) : that.editionId != null)
                && !(uri != null ? !uri.equals(that.uri) : that.uri != null)
                && !(type != null ? !type.equals(that.type) : that.type != null)
                && !(data != null ? !data.equals(that.data) : that.data != null);

    }

    @Override
    public int hashCode() {
        // Starts from editionId's hash and multiplies by 31 before adding each later field, so
        // field order matters; a null field adds 0, matching the null-safe checks in equals.
        int result = editionId != null ? editionId.hashCode() : 0;
        result = 31 * result + (uri != null ? uri.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        // Folds the long's high and low 32 bits together: createAt 0x100000002 gives 0x1 XOR
        // 0x100000002 = 0x100000003, whose int cast is 3.
        result = 31 * result + (int) (createAt ^ (createAt >>> 32));
        result = 31 * result + (promoted ? 1 : 0);
        result = 31 * result + (subjectToBlackout ? 1 : 0);
        result = 31 * result + (visible ? 1 : 0);
        result = 31 * result + (data != null ? data.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Appends data through its own toString, so the output depends on the wrapped object.
        return "Payload{" +
                "editionId='" + editionId + '\'' +
                ", uri='" + uri + '\'' +
                ", type='" + type + '\'' +
                ", createAt=" + createAt +
                ", promoted=" + promoted +
                ", subjectToBlackout=" + subjectToBlackout +
                ", visible=" + visible +
                ", data=" + this.data +
                '}';
    }
}
