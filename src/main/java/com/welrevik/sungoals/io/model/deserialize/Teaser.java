/*
 * Holds an image URL and its orientation text, filled by Gson from image_url and image_orientation
 * or by the two-argument constructor, and compared by value.
 */
package com.welrevik.sungoals.io.model.deserialize;

import com.google.gson.annotations.SerializedName;

public class Teaser {

    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("image_orientation")
    private String orientation;

    public Teaser() {
        // needed for deserialization
    }

    public Teaser(String imageUrl, String orientation) {
        this.imageUrl = imageUrl;
        this.orientation = orientation;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getOrientation() {
        return orientation;
    }

    /**
     * Both fields are compared null-safely, so two Teasers whose fields are both null are equal.
     */
    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Teaser)) return false;

        Teaser teaser = (Teaser) o;

        if (imageUrl != null ? !imageUrl.equals(teaser.imageUrl) : teaser.imageUrl != null)
            return false;
        return !(orientation != null ? !orientation.equals(teaser.orientation) : teaser.orientation != null);

    }

    @Override
    public int hashCode() {
        // Computes 31 times the imageUrl hash plus the orientation hash, with null counting as 0.
        // For example, two null fields give 0, and only orientation set gives that string's hash.
        int result = imageUrl != null ? imageUrl.hashCode() : 0;
        result = 31 * result + (orientation != null ? orientation.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints both fields in single quotes. A null field prints as the text null.
        final StringBuilder sb = new StringBuilder("Teaser{");
        sb.append("imageUrl='").append(imageUrl).append('\'');
        sb.append(", orientation='").append(orientation).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
