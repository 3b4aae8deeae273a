package com.welrevik.sungoals.io.model.deserialize;

import com.google.gson.annotations.SerializedName;
import com.welrevik.sungoals.io.model.Payload;

public class DeserializedArticle {

    /**
     * These are named values for imageOrientation. The field is stored as received and is never
     * checked against them in this class.
     */
    public static final String PORTRAIT_ORIENTATION = "portrait";
    public static final String LANDSCAPE_ORIENTATION = "landscape";
    private String author;
    /**
     * The "article_type_name" key fills this field, and getType exposes it.
     */
    @SerializedName("article_type_name") private String type;
    /**
     * This is a primitive long, so an absent key leaves it at 0 rather than null. The class never
     * converts it to a date.
     */
    @SerializedName("publication_date") private long   publicationDate;
    @SerializedName("image_url") private String imageUrl;
    @SerializedName("image_caption") private String imageCaption;
    @SerializedName("image_credit") private String imageCredit;
    private String description;
    private String kicker;
    private String title;
    @SerializedName("short_title") private String shortTitle;
    /**
     * The "image_orientation" key fills this field. Any string is accepted, not just the two
     * constants above.
     */
    @SerializedName("image_orientation") private String imageOrientation;
    @SerializedName("stand_first") private String standFirst;
    private String story;

    /**
     * These nested objects stay null when their JSON keys are absent. equals and hashCode treat
     * null here as a value of its own.
     */
    private Teaser                      teaser;
    private Payload<DeserializedVideo>  video;
    /**
     * With no annotation, this is read from a key literally named videoUri. It is stored
     * independently of the nested video payload.
     */
    private String                      videoUri;
    /**
     * The same "escenic_id" key also appears on DeserializedVideo.
     */
    @SerializedName("escenic_id") private String escenicId;
    @SerializedName("share_url") private String shareUrl;
    /**
     * order is kept as a String, so any comparison of it is textual unless a caller parses it.
     */
    private String order;
    private String slug;

    public String getAuthor() {
        return author;
    }

    public String getType() {
        return type;
    }

    public String getStandFirst() {
        return standFirst;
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

    public String getShortTitle() {
        return shortTitle;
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

    public String getDescription() {
        return description;
    }

    public Payload<DeserializedVideo> getVideo() {
        return video;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getImageOrientation() {
        return imageOrientation;
    }

    public String getImageCaption() {
        return imageCaption;
    }

    public String getImageCredit() {
        return imageCredit;
    }

    public Teaser getTeaser() {
        return teaser;
    }

    public String getVideoUri() {
        return videoUri;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setStandFirst(String standFirst) {
        this.standFirst = standFirst;
    }

    public void setStory(String story) {
        this.story = story;
    }

    public void setPublicationDate(long publicationDate) {
        this.publicationDate = publicationDate;
    }

    public void setEscenicId(String escenicId) {
        this.escenicId = escenicId;
    }

    public void setShortTitle(String shortTitle) {
        this.shortTitle = shortTitle;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setKicker(String kicker) {
        this.kicker = kicker;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Stores the given Payload reference as is. Passing null clears the video, which then counts
     * as null in equals and hashCode.
     */
    public void setVideo(Payload<DeserializedVideo> video) {
        this.video = video;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImageOrientation(String imageOrientation) {
        this.imageOrientation = imageOrientation;
    }

    public void setImageCaption(String imageCaption) {
        this.imageCaption = imageCaption;
    }

    public void setImageCredit(String imageCredit) {
        this.imageCredit = imageCredit;
    }

    @SuppressWarnings("unused") public void setTeaser(Teaser teaser) {
        this.teaser = teaser;
    }

    public void setVideoUri(String videoUri) {
        this.videoUri = videoUri;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    /**
     * Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
     * DeserializedArticle even when every value matches.
     */
    @Override public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o == null || getClass() != o.getClass()) {
            return false;
        }

        DeserializedArticle article = (DeserializedArticle) o;

        // The primitive publicationDate is checked first with !=. Each later branch treats two
        // nulls as equal and a null against a non-null as unequal, and the method returns false at
        // the first field that differs.
        if(publicationDate != article.publicationDate) {
            return false;
        } else if(author != null ? !author.equals(article.author) : article.author != null) {
            return false;
        } else if(type != null ? !type.equals(article.type) : article.type != null) {
            return false;
        } else if(standFirst != null ? !standFirst.equals(article.standFirst) : article.standFirst != null) {
            return false;
        } else if(story != null ? !story.equals(article.story) : article.story != null) {
            return false;
        } else if(escenicId != null ? !escenicId.equals(article.escenicId) : article.escenicId != null) {
            return false;
        } else if(shortTitle != null ? !shortTitle.equals(article.shortTitle) : article.shortTitle != null) {
            return false;
        } else if(shareUrl != null ? !shareUrl.equals(article.shareUrl) : article.shareUrl != null) {
            return false;
        } else if(kicker != null ? !kicker.equals(article.kicker) : article.kicker != null) {
            return false;
        } else if(title != null ? !title.equals(article.title) : article.title != null) {
            return false;
        } else if(description != null ? !description.equals(article.description) : article.description != null) {
            return false;
        } else if(video != null ? !video.equals(article.video) : article.video != null) {
            return false;
        } else if(imageUrl != null ? !imageUrl.equals(article.imageUrl) : article.imageUrl != null) {
            return false;
        } else if(imageOrientation != null ? !imageOrientation.equals(article.imageOrientation) : article.imageOrientation != null) {
            return false;
        } else if(imageCaption != null ? !imageCaption.equals(article.imageCaption) : article.imageCaption != null) {
            return false;
        } else if(imageCredit != null ? !imageCredit.equals(article.imageCredit) : article.imageCredit != null) {
            return false;
        } else if(teaser != null ? !teaser.equals(article.teaser) : article.teaser != null) {
            return false;
        } else if(slug != null ? !slug.equals(article.slug) : article.slug != null) {
            return false;
        } else if(order != null ? !order.equals(article.order) : article.order != null) {
            return false;
        }
        return videoUri != null ? videoUri.equals(article.videoUri) : article.videoUri == null;

    }

    /**
     * Folds the same twenty fields that equals compares, in a fixed order, multiplying by 31 at
     * each step. Equal articles therefore always hash equally, and a null field contributes 0.
     */
    @Override public int hashCode() {
        int result = author != null ? author.hashCode() : 0;
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (standFirst != null ? standFirst.hashCode() : 0);
        result = 31 * result + (story != null ? story.hashCode() : 0);
        // Folds the 64-bit long into an int by XORing its high half into its low half. For
        // publicationDate 0x100000005, the high part 1 XOR the low part 5 gives 4.
        result = 31 * result + (int) (publicationDate ^ (publicationDate >>> 32));
        result = 31 * result + (escenicId != null ? escenicId.hashCode() : 0);
        result = 31 * result + (shortTitle != null ? shortTitle.hashCode() : 0);
        result = 31 * result + (shareUrl != null ? shareUrl.hashCode() : 0);
        result = 31 * result + (kicker != null ? kicker.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (video != null ? video.hashCode() : 0);
        result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
        result = 31 * result + (imageOrientation != null ? imageOrientation.hashCode() : 0);
        result = 31 * result + (imageCaption != null ? imageCaption.hashCode() : 0);
        result = 31 * result + (imageCredit != null ? imageCredit.hashCode() : 0);
        result = 31 * result + (teaser != null ? teaser.hashCode() : 0);
        result = 31 * result + (videoUri != null ? videoUri.hashCode() : 0);
        result = 31 * result + (slug != null ? slug.hashCode() : 0);
        result = 31 * result + (order != null ? order.hashCode() : 0);
        return result;
    }
}
