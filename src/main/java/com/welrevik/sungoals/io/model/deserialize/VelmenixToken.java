/*
 * A Gson target holding a status string, read from the capitalized JSON key Status, plus embed
 * token, embed code, player id and poster URL strings matched by field name.
 */
package com.welrevik.sungoals.io.model.deserialize;

import com.google.gson.annotations.SerializedName;

public class VelmenixToken {
    @SerializedName("Status")
    private String status;
    private String embedToken;
    private String embedCode;
    private String playerId;
    private String posterUrl;

    public String getStatus() {
        return status;
    }

    public String getEmbedToken() {
        return embedToken;
    }

    public String getEmbedCode() {
        return embedCode;
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getPosterUrl() {
        return posterUrl;
    }
}
