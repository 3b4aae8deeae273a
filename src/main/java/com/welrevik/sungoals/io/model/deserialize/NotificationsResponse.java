/*
 * A Gson target for a response holding lists of Tag and League. There are no setters, and an
 * absent list stays null.
 */
package com.welrevik.sungoals.io.model.deserialize;

import com.welrevik.sungoals.io.model.League;
import com.welrevik.sungoals.io.model.Tag;

import java.util.List;

public class NotificationsResponse {

    private List<Tag> tags;
    private List<League> leagues;

    public List<Tag> getTags() {
        return tags;
    }

    public List<League> getLeagues() {
        return leagues;
    }
}
