/*
 * Gson target: the JSON payloads array becomes the list of TableGroup objects that getTableGroups
 * returns.
 */
package com.welrevik.sungoals.io.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LeagueTable {

    @SerializedName("payloads")
    private List<TableGroup> tableGroups;

    public List<TableGroup> getTableGroups() {
        return tableGroups;
    }

}
