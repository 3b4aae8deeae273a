/*
 * A Gson target for a start response: a list of Edition plus two URL strings taken from the JSON
 * keys payloads and settings. With no setters, the fields change only through deserialization.
 */
package com.welrevik.sungoals.io.model.deserialize;

import com.google.gson.annotations.SerializedName;
import com.welrevik.sungoals.io.model.Edition;

import java.util.List;

public class StartResponse {

    private List<Edition> editions;
    @SerializedName("payloads")
    private String payloadsBaseUrl;
    @SerializedName("settings")
    private String settingsUrl;

    public List<Edition> getEditions() {
        return editions;
    }

    public String getSettingsUrl() {
        return settingsUrl;
    }

    public String getPayloadsBaseUrl() {
        return payloadsBaseUrl;
    }

    /**
     * payloadsBaseUrl is left out of this text.
     */
    @Override
    public String toString() {
        return "StartResponse{" +
                "editions=" + editions +
                ", settingsUrl='" + settingsUrl + '\'' +
                '}';
    }

    /**
     * Only editions and settingsUrl count, so two responses that differ only in payloadsBaseUrl
     * are equal. hashCode uses the same two fields, which keeps it consistent with equals.
     */
    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StartResponse)) return false;

        StartResponse that = (StartResponse) o;

        // A null-safe comparison: two null lists match, and a null list never matches a non-null
        // one.
        if (editions != null ? !editions.equals(that.editions) : that.editions != null) return false;
        return !(settingsUrl != null ? !settingsUrl.equals(that.settingsUrl) : that.settingsUrl != null);
    }

    @Override
    public int hashCode() {
        int result = editions != null ? editions.hashCode() : 0;
        result = 31 * result + (settingsUrl != null ? settingsUrl.hashCode() : 0);
        return result;
    }
}
