/*
 * Presenter contract for the table screen: bind the root view, then show a table or an error, plus
 * the DataUpdateListener callbacks.
 */
package com.welrevik.sungoals.ui.table;

import android.view.View;

import com.welrevik.sungoals.io.model.LeagueTable;
import com.welrevik.sungoals.ui.DataUpdateListener;

public interface LeagueTablePresenter extends DataUpdateListener{
    void bindView(View rootView);

    void showTable(LeagueTable table);

    void showError();
}
