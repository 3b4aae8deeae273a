/*
 * Screen contract for the leagues list: it shows leagues or an error, and it inherits the
 * data-update callbacks.
 */
package com.welrevik.sungoals.ui.notifications.leagues;

import com.welrevik.sungoals.io.model.League;
import com.welrevik.sungoals.ui.DataUpdateListener;

import java.util.List;

public interface LeaguesScreen extends DataUpdateListener {

    void showLeagues(List<League> leagues);

    void showError();
}
