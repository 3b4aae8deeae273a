package com.welrevik.sungoals.io.model.deserialize;

import com.google.gson.annotations.SerializedName;

/**
 * Read-only after Gson fills it; with no setters, every field is null when its key is missing.
 */
public class Edition {

    private String id;
    @SerializedName("dashboard_url") private String dashboardUrl;
    @SerializedName("short_name") private String shortName;
    private String type;

    public String getId() {
        return id;
    }

    public String getDashboardUrl() {
        return dashboardUrl;
    }

    public String getShortName() {
        return shortName;
    }

    public String getType() {
        return type;
    }
}
