/*
 * Data holder for one article, with three ways in: copying from a deserialized payload, reading
 * the current row of the article table, and unpacking from a Parcel. All three set the same twelve
 * fields. writeToParcel and the Parcel constructor must use the same field order and types,
 * because a Parcel carries no field names.
 */
package com.welrevik.sungoals.io.model;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.welrevik.sungoals.io.database.ArticleContract;
import com.welrevik.sungoals.io.model.deserialize.DeserializedArticle;

/**
 * An article as the screens show it, filled from an article payload or from an article row, and
 * passed between screens as a Parcelable.
 */
public class Article implements Parcelable {

    private String uri;
    private String editionId;
    private String author;
    private String story;
    /**
     * The only long field; it is written with writeLong and read with readLong in the fifth parcel
     * slot.
     */
    private long publicationDate;
    private String escenicId;
    private String shortTitle;
    private String shareUrl;
    private String kicker;
    private String title;
    private String description;
    private String imageUrl;

    public Article() {
    }

    public String getUri() {
        return uri;
    }

    public String getEditionId() {
        return editionId;
    }

    public String getAuthor() {
        return author;
    }

    public String getStory() {
        return story;
    }

    public long getPublicationDate() {
        return publicationDate;
    }

    public String getEscenicId() {
        return escenicId;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getKicker() {
        return kicker;
    }

    public String getTitle() {
        return title;
    }

    /**
     * uri and editionId come from the payload envelope, and every other field comes from its data
     * object. If getData returns null, the first data getter throws.
     */
    public static Article populateFromArticlePayload(Payload<DeserializedArticle> payload) {
        DeserializedArticle data = payload.getData();
        Article article = new Article();
        article.uri = payload.getUri();
        article.editionId = payload.getEditionId();
        article.author = data.getAuthor();
        article.story = data.getStory();
        article.publicationDate = data.getPublicationDate();
        article.escenicId = data.getEscenicId();
        article.shortTitle = data.getShortTitle();
        article.shareUrl = data.getShareUrl();
        article.kicker = data.getKicker();
        article.title = data.getTitle();
        article.description = data.getDescription();
        article.imageUrl = data.getImageUrl();
        return article;
    }

    /**
     * Reads the current row of the article table; the caller positions the cursor.
     */
    public static Article getArticle(Cursor cursor) {
        // Builds a new Article on each call, so a loop over the cursor gives one object per row.
        Article article = new Article();
        article.uri = ArticleContract.uriColumn.getValue(cursor);
        article.editionId = ArticleContract.editionIdColumn.getValue(cursor);
        article.author = ArticleContract.authorColumn.getValue(cursor);
        article.story = ArticleContract.storyColumn.getValue(cursor);
        article.publicationDate = ArticleContract.publicationDateColumn.getValue(cursor);
        article.escenicId = ArticleContract.escenicIdColumn.getValue(cursor);
        article.shortTitle = ArticleContract.shortTitleColumn.getValue(cursor);
        article.shareUrl = ArticleContract.shareUrlColumn.getValue(cursor);
        article.kicker = ArticleContract.kickerColumn.getValue(cursor);
        article.title = ArticleContract.titleColumn.getValue(cursor);
        article.description = ArticleContract.descriptionColumn.getValue(cursor);
        article.imageUrl = ArticleContract.imageUrlColumn.getValue(cursor);
        return article;
    }

    //region // Parcelable
    protected Article(Parcel in) {
        // The order and types mirror writeToParcel one for one. For example, reading
        // publicationDate before story would read story's string bytes as the long and shift every
        // later field.
        uri = in.readString();
        editionId = in.readString();
        author = in.readString();
        story = in.readString();
        publicationDate = in.readLong();
        escenicId = in.readString();
        shortTitle = in.readString();
        shareUrl = in.readString();
        kicker = in.readString();
        title = in.readString();
        description = in.readString();
        imageUrl = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A field added here needs a matching read at the same position in the Parcel constructor.
        dest.writeString(uri);
        dest.writeString(editionId);
        dest.writeString(author);
        dest.writeString(story);
        dest.writeLong(publicationDate);
        dest.writeString(escenicId);
        dest.writeString(shortTitle);
        dest.writeString(shareUrl);
        dest.writeString(kicker);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(imageUrl);
    }

    /**
     * Android finds this static field by name to rebuild Articles from a Parcel, for example when
     * one arrives in Intent extras.
     */
    public static final Creator<Article> CREATOR = new Creator<Article>() {
        @Override
        public Article createFromParcel(Parcel in) {
            return new Article(in);
        }

        @Override
        public Article[] newArray(int size) {
            // Used when unparcelling arrays; every slot starts as null.
            return new Article[size];
        }
    };
    //endregion
}
