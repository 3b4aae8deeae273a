package com.welrevik.sungoals.io.model.deserialize;

import com.google.gson.annotations.SerializedName;

public class DeserializedVideo {

    private String  description;
    /**
     * Primitive numeric and boolean fields default to 0 or false when the JSON omits their keys,
     * so a missing value cannot be told apart from a real zero or false.
     */
    private int     duration;
    @SerializedName("embed_code") private String  embedCode;
    @SerializedName("expiry_date") private long    expiryDate;
    private String  name;
    private String  status;
    /**
     * The "preview_image_url" key fills previewUrl, so the accessor names differ from the name
     * used in the JSON.
     */
    @SerializedName("preview_image_url") private String  previewUrl;
    @SerializedName("source_account") private String  sourceAccount;
    private boolean clustered;
    @SerializedName("created_at") private long    createdAt;
    @SerializedName("updated_at") private long    updatedAt;
    @SerializedName("escenic_id") private String escenicId;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getEmbedCode() {
        return embedCode;
    }

    public void setEmbedCode(String embedCode) {
        this.embedCode = embedCode;
    }

    public long getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(long expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public String getSourceAccount() {
        return sourceAccount;
    }

    public void setSourceAccount(String sourceAccount) {
        this.sourceAccount = sourceAccount;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public boolean isClustered() {
        return clustered;
    }

    public void setClustered(boolean clustered) {
        this.clustered = clustered;
    }

    public String getEscenicId() {
        return escenicId;
    }

    public void setEscenicId(String escenicId) {
        this.escenicId = escenicId;
    }

    /**
     * Uses instanceof, so a subclass instance with the same values can compare equal to a plain
     * DeserializedVideo. Primitive fields are compared first, then strings with null-safe checks.
     * createdAt is never compared, so two videos that differ only in creation time are equal.
     */
    @Override public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(!(o instanceof DeserializedVideo)) {
            return false;
        }

        DeserializedVideo video = (DeserializedVideo) o;

        if(duration != video.duration) {
            return false;
        } else if(expiryDate != video.expiryDate) {
            return false;
        } else if(updatedAt != video.updatedAt) {
            return false;
        } else if(clustered != video.clustered) {
            return false;
        } else if(description != null ? !description.equals(video.description) : video.description != null) {
            return false;
        } else if(embedCode != null ? !embedCode.equals(video.embedCode) : video.embedCode != null) {
            return false;
        } else if(name != null ? !name.equals(video.name) : video.name != null) {
            return false;
        } else if(status != null ? !status.equals(video.status) : video.status != null) {
            return false;
        } else if(previewUrl != null ? !previewUrl.equals(video.previewUrl) : video.previewUrl != null) {
            return false;
        } else if(sourceAccount != null ? !sourceAccount.equals(video.sourceAccount) : video.sourceAccount != null) {
            return false;
        }
        return escenicId != null ? escenicId.equals(video.escenicId) : video.escenicId == null;

    }

    /**
     * Mirrors equals field for field, with createdAt left out, so equal videos always get equal
     * hashes. It starts from description's hash, or 0 when description is null, and each step
     * multiplies by 31 and adds the next field's hash.
     */
    @Override public int hashCode() {
        int result = description != null ? description.hashCode() : 0;
        // duration is already an int, so it is added directly.
        result = 31 * result + duration;
        result = 31 * result + (embedCode != null ? embedCode.hashCode() : 0);
        // XORs the high and low 32 bits of the long. For expiryDate 0x200000003, that gives 2 XOR
        // 3 = 1.
        result = 31 * result + (int) (expiryDate ^ (expiryDate >>> 32));
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (status != null ? status.hashCode() : 0);
        result = 31 * result + (previewUrl != null ? previewUrl.hashCode() : 0);
        result = 31 * result + (sourceAccount != null ? sourceAccount.hashCode() : 0);
        result = 31 * result + (int) (updatedAt ^ (updatedAt >>> 32));
        // The boolean adds 1 when true and 0 when false.
        result = 31 * result + (clustered ? 1 : 0);
        result = 31 * result + (escenicId != null ? escenicId.hashCode() : 0);
        return result;
    }

    /**
     * Labels the output "Video{" rather than with the class name. It also includes createdAt, so
     * two equal videos can still print differently.
     */
    @Override public String toString() {
        return "Video{"
                + "description='"
                + description
                + '\''
                + ", duration="
                + duration
                + ", embedCode='"
                + embedCode
                + '\''
                + ", expiryDate="
                + expiryDate
                + ", name='"
                + name
                + '\''
                + ", status='"
                + status
                + '\''
                + ", previewUrl='"
                + previewUrl
                + '\''
                + ", sourceAccount='"
                + sourceAccount
                + '\''
                + ", createdAt="
                + createdAt
                + ", updatedAt="
                + updatedAt
                + ", clustered="
                + clustered
                + ", escenicId='"
                + escenicId
                + '\''
                + '}';
    }
}
