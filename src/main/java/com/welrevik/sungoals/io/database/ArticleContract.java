/*
 * Declares the article table's schema as typed Column constants and the content URI the table is
 * reached by. Each column takes its cursor index from a shared static counter, which is read and
 * incremented as the static fields initialise in textual order. The declaration order is therefore
 * the index order: uri is 0, edition_id is 1, and so on up to [order] at 23, giving 24 columns in
 * all. A cursor read through these columns must project them in that same order.
 */
package com.welrevik.sungoals.io.database;

import android.net.Uri;

import com.welrevik.sungoals.io.provider.column.Column;
import com.welrevik.sungoals.io.provider.column.IntegerColumn;
import com.welrevik.sungoals.io.provider.column.LongColumn;
import com.welrevik.sungoals.io.provider.column.StringColumn;

public class ArticleContract extends BaseContract {
    /**
     * Each column declaration below consumes this counter, so inserting, removing or reordering a
     * declaration shifts the index of every column after it.
     */
    protected static int nextColumnIndex = 0;

    /**
     * The article URI string is the primary key, so a second row with the same uri conflicts with
     * the first.
     */
    public static final Column<String> uriColumn = new StringColumn("uri", nextColumnIndex++, "TEXT PRIMARY KEY");
    public static final Column<String> editionIdColumn = new StringColumn("edition_id", nextColumnIndex++, "TEXT");
    public static final Column<String> authorColumn = new StringColumn("author", nextColumnIndex++, "TEXT");
    public static final Column<String> storyColumn = new StringColumn("story", nextColumnIndex++, "TEXT");

    public static final Column<Long> publicationDateColumn = new LongColumn("publication_date", nextColumnIndex++, "INTEGER");
    public static final Column<String> escenicIdColumn = new StringColumn("escenic_id", nextColumnIndex++, "TEXT");
    public static final Column<String> shortTitleColumn = new StringColumn("short_title", nextColumnIndex++, "TEXT");
    public static final Column<String> shareUrlColumn = new StringColumn("share_url", nextColumnIndex++, "TEXT");
    public static final Column<String> kickerColumn = new StringColumn("kicker", nextColumnIndex++, "TEXT");
    public static final Column<String> titleColumn = new StringColumn("title", nextColumnIndex++, "TEXT");
    public static final Column<String> descriptionColumn = new StringColumn("description", nextColumnIndex++, "TEXT");
    public static final Column<String> imageUrlColumn = new StringColumn("image_url", nextColumnIndex++, "TEXT");
    public static final Column<Integer> imageOrientationColumn = new IntegerColumn("image_orientation", nextColumnIndex++, "TEXT");
    public static final Column<String> teaserImageUrlColumn = new StringColumn("teaser_image_url", nextColumnIndex++, "TEXT");
    public static final Column<Integer> teaserImageOrientationColumn = new IntegerColumn("teaser_image_orientation", nextColumnIndex++, "TEXT");
    public static final Column<String> imageCaptionColumn = new StringColumn("image_caption", nextColumnIndex++, "TEXT");
    public static final Column<String> imageCreditColumn = new StringColumn("image_credit", nextColumnIndex++, "TEXT");
    public static final Column<String> videoUriColumn = new StringColumn("video_uri", nextColumnIndex++, "TEXT");
    public static final Column<String> videoPreviewUrlColumn = new StringColumn("video_preview_url", nextColumnIndex++, "TEXT");
    public static final Column<String> videoTitleColumn = new StringColumn("video_title", nextColumnIndex++, "TEXT");
    public static final Column<String> videoEmbedCodeColumn = new StringColumn("video_embed_code", nextColumnIndex++, "TEXT");
    public static final Column<String> videoSourceAccountColumn
            = new StringColumn("video_source_account", nextColumnIndex++, "TEXT");
    public static final Column<String> slugColumn = new StringColumn("slug", nextColumnIndex++, "TEXT");
    /**
     * The name is wrapped in square brackets because order is an SQL keyword. SQLite accepts this
     * form of quoting, and the brackets stay part of the name used in the sort order below.
     */
    public static final Column<String> orderColumn = new StringColumn("[order]", nextColumnIndex++, "TEXT");

    public static final Uri ARTICLES_URI = BaseContract.contentUri.buildUpon().appendPath("article").build();
    /**
     * Builds "[order] ASC", which sorts articles by the value of that TEXT column.
     */
    public static final String defaultSortOrder = orderColumn.getColumnName() + " ASC";
}
