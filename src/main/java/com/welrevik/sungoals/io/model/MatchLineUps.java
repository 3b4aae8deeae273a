/*
 * Gson wrapper for the JSON "lineup" array; the list stays null when that key is absent.
 */
package com.welrevik.sungoals.io.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MatchLineUps {
    @SerializedName("lineup")
    private List<LineUp> lineUps;

    public List<LineUp> getLineUps() {
        return lineUps;
    }
}
